package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import zone.xinzhi.app.NewledgeApplication;

/**
 * Kind 1 (the only kind): when WeChat announces it was refreshed (ACTION_REFRESH_WXAPP), the app
 * registers itself with WeChat again, so later sign-in requests reach it.
 */
public final class WxAppReceiver extends BroadcastReceiver {
    public final NewledgeApplication application;
    public final int kind;

    public WxAppReceiver(NewledgeApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = application.wxApi;
        if (api != null) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}
