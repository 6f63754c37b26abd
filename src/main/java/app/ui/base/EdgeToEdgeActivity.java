/*
 * Sets up an activity that draws behind the system bars. onCreate builds the subclass's binding
 * and makes its root the content view. It then makes the bars transparent with light icons and
 * installs an insets listener on the root. Only after that does it hand control to the subclass
 * hooks. The binding field is shared with subclasses and lives from onCreate until onDestroy.
 */
package app.ui.base;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsController;

import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.callbacks.DispatchCallback;

import java.util.WeakHashMap;

public abstract class EdgeToEdgeActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * Set in onCreate before any hook runs and cleared in onDestroy, so subclasses may only read
     * it in between.
     */
    public ViewBinding binding;

    public abstract ViewBinding createBinding();

    public abstract void setupContent();

    public abstract void applyInsets(View view, WindowInsetsCompat windowInsets);

    public abstract void onBindingReady();

    @Override // compat.ComponentActivity2, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        ViewBinding viewBindingCreateBinding = createBinding();
        this.binding = viewBindingCreateBinding;
        setContentView(viewBindingCreateBinding.getRoot());
        // Adds an extra window flag on API level 30 only.
        if (Build.VERSION.SDK_INT == 30) {
            getWindow().addFlags(67108864);
        }
        getWindow().setNavigationBarColor(0);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarContrastEnforced(false);
        // Overrides the transparent navigation bar colour set above with a colour resource, so
        // only the status bar stays transparent.
        getWindow().setNavigationBarColor(getResources().getColor(2131034967, null));
        Window window = getWindow();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View root = viewBinding.getRoot();
        SoftwareKeyboardControllerCompat insetsCallback = new SoftwareKeyboardControllerCompat(root);
        InsetsController insetsController;
        // API 30 and above wrap the platform insets controller; older levels use the legacy
        // controller built on the window.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), insetsCallback);
            insetsController = controllerApi30;
            controllerApi30.window = window;
        } else {
            insetsController = new InsetsControllerLegacy(window, insetsCallback);
        }
        insetsController.setLightStatusBars(true);
        insetsController.setLightNavigationBars(true);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        View root2 = viewBinding2.getRoot();
        final int i5 = 1;
        DispatchCallback dispatchCallback = new DispatchCallback(this, i5);
        ViewCompat.setOnApplyWindowInsetsListener(root2, dispatchCallback);
        onBindingReady();
        setupContent();
    }

    @Override // compat.ComponentActivity2, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }
}
