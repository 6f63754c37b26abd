/*
 * Base for activities that build their screen from a view binding. The final onCreate sets up the
 * status bar unless isHomePage() is true, stores the inflated binding, sets it as content, then
 * calls initView and initListeners in that order. A ReadHighLightActivity also gets a menu whose
 * search item opens the search screen. Permission results are routed to one-shot callbacks kept in
 * MapRegistry.CACHE under the request code. A denial ends with a toast and, when no rationale is
 * due, a jump to the app's settings page.
 */
package app.ui.base;

import S2.v_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import coroutine.context.AtomicHelper;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.viewbinding.ViewBinding;

import com.therouter.TheRouter;
import app.registry.MapRegistry;
import app.ui.ToastHelper;

import java.util.LinkedList;

import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.R;
import zone.xinzhi.app.home.page.ReadHighLightActivity;
import zone.xinzhi.app.home.page.SearchActivity;

/**
 * Subclasses supply inflateBinding and initView. binding is set in onCreate and cleared in
 * onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ViewBinding binding;

    public boolean isHomePage() {
        return this instanceof HomeActivity;
    }

    public boolean isReadHighLightPage() {
        return this instanceof ReadHighLightActivity;
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public void initListeners() {
    }

    public abstract void initView();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isHomePage()) {
            AtomicHelper.setupStatusBar(this);
            getWindow().setStatusBarColor(getColor(2131034172));
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        v_2.q(layoutInflater, "getLayoutInflater(...)");
        // binding is assigned before initView runs, so subclass setup code such as
        // BaseCoverActivity.setupWindow can read it.
        ViewBinding viewBinding = this.binding = inflateBinding(layoutInflater);
        setContentView(viewBinding.getRoot());
        LinkedList pending = TheRouter.getParserList();
        initView();
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (isReadHighLightPage()) {
            getMenuInflater().inflate(2131558410, menu);
            return true;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        v_2.r(item, "item");
        // On other pages every item is reported unhandled (false). On the ReadHighLight page every
        // item is reported handled, and only action_search does anything.
        if (!isReadHighLightPage()) {
            return false;
        }
        if (item.getItemId() != R.id.action_search) {
            return true;
        }
        SearchActivity.Companion.start(this);
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        v_2.r(permissions, "permissions");
        v_2.r(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // remove makes each callback one-shot, so a second result for the same request code finds
        // no callback.
        Function1 callback = (Function1) MapRegistry.CACHE.remove(Integer.valueOf(requestCode));
        // Granted only when there is at least one result and every result is granted.
        boolean granted = grantResults.length != 0;
        for (int result : grantResults) {
            if (result != 0) {
                granted = false;
                break;
            }
        }
        if (callback != null) {
            callback.invoke(granted);
        }
        // On denial, only the toast is shown if any permission still warrants a rationale; below
        // API 33, POST_NOTIFICATIONS is left out of that check. Otherwise the toast is followed by
        // this app's details screen in system settings. For example, a single denied permission
        // with a rationale due gives only the toast.
        if (!granted) {
            for (String permission : permissions) {
                int sdk = Build.VERSION.SDK_INT;
                if ((sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    ToastHelper.showToastDefaults(2131820836);
                    return;
                }
            }
            ToastHelper.showToastDefaults(2131820836);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.setFlags(268435456);
            startActivity(intent);
        }
    }
}
