/*
 * Runs once at process start-up. It stores the application context in ViewFinder, registers
 * routes, then creates and registers the WXAPI client together with a receiver for its refresh
 * broadcast. It then replaces the global c_2.b settings with a copy that has f enabled. Last, it
 * starts InitialFragmentSupplier.initInstance through runOnIo.
 */
package zone.xinzhi.app;

import E.t_2;

import U0.c_2;

import W0.a_2;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.home.callbacks.InitialFragmentSupplier;
import app.router.navigation.AppRoutes;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import views.ViewFinder;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import receiver.WxAppReceiver;

import app.result.ResultExtensionsKt;

public final class NewledgeApplication extends Application {
    /**
     * Assigned in onCreate; it stays null before that and whenever createWXAPI returns null.
     */
    public IWXAPI wxApi;

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        ViewFinder.appContext = applicationContext;
        AppRoutes.register(this);
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.wxApi = createWXAPI;
        if (createWXAPI != null) {
            createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
        // From API 33 on, registerReceiver requires an export flag for broadcasts not sent by the
        // system; 2 is RECEIVER_EXPORTED, while 0 on older releases passes no flags.
        int i = Build.VERSION.SDK_INT;
        String str = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
        if (i >= 33) {
            registerReceiver(new WxAppReceiver(this, 1), new IntentFilter(str), 2);
        } else {
            registerReceiver(new WxAppReceiver(this, 1), new IntentFilter(str), 0);
        }
        // Replace the global defaults with a copy that has flag f switched on.
        t_2 holder = new t_2(21);
        // Fields a through Y are copied one by one, skipping f, which is set true afterwards;
        // holder keeps the copy as its b.
        a_2 defaults = c_2.b;
        a_2 copy = new a_2();
        copy.a = defaults.a;
        copy.b = defaults.b;
        copy.c = defaults.c;
        copy.d = defaults.d;
        copy.e = defaults.e;
        copy.g = defaults.g;
        copy.h = defaults.h;
        copy.X = defaults.X;
        copy.Y = defaults.Y;
        holder.b = copy;
        copy.f = true;
        c_2.b = copy;
        new LinkedHashSet();
        // The initial fragment work is handed to runOnIo as the final start-up step.
        ResultExtensionsKt.runOnIo(InitialFragmentSupplier.initInstance);
    }
}
