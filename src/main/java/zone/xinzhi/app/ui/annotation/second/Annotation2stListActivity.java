/*
 * Cover-style activity for the second annotation level, hosting one fragment container and styled
 * from the READ home-tab background type. The constructor works out the image key, foreground id
 * and background color id once, and the getters pass them to BaseCoverActivity. inflateBinding
 * wraps the root in a FragmentHostBinding, and setupWindow reads that binding, so inflateBinding
 * has to run first. setupWindow enables edge-to-edge drawing, loads the background, and requests
 * light status and navigation bars through the insets controller that matches the API level.
 */
package zone.xinzhi.app.ui.annotation.second;

import app.action.ParcelUtils;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseCoverActivity;

import binding.FragmentHostBinding;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi30;

import insets.InsetsController;

import zone.xinzhi.app.model.common.HomeTabBgType;

public final class Annotation2stListActivity extends BaseCoverActivity {
    public final int bgColorId;
    public final int fgColorId;

    public final String prefixedAnnoKey;

    public Annotation2stListActivity() {
        HomeTabBgType type = HomeTabBgType.READ;
        // The key is built from the same READ prefix and "anno1" string as in
        // Annotation1stListActivity, so both screens resolve to an identical image key.
        this.prefixedAnnoKey = ParcelUtils.concat(type.getPrefix(), "anno1");
        this.fgColorId = type.getFgId();
        this.bgColorId = type.getBgColorId();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View root = inflater.inflate(2131427356, null, false);
        // If inflation yields null, an NPE naming rootView is thrown instead of a binding with no
        // root.
        if (root != null) {
            return new FragmentHostBinding((FragmentContainerView) root);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final int getBackgroundColorRes() {
        return this.bgColorId;
    }

    @Override
    public final View getRootView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The binding's rootView field is the inflated FragmentContainerView, so the entire layout
        // is returned.
        FragmentContainerView fragmentContainer = ((FragmentHostBinding) viewBinding).rootView;
        Intrinsics.checkNotNullExpressionValue(fragmentContainer, "getRoot(...)");
        return fragmentContainer;
    }

    @Override
    public final int getPlaceholderRes() {
        return this.fgColorId;
    }

    @Override
    public final String getImageKey() {
        return this.prefixedAnnoKey;
    }

    @Override
    public final void setupWindow() {
        EdgeToEdge.enable(this);
        loadBackground(0, 0);
        // Turning off contrast enforcement stops the system from drawing its own scrim behind the
        // navigation bar during edge-to-edge drawing.
        getWindow().setNavigationBarContrastEnforced(false);
        Window window = getWindow();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The same helper, built around the container view, is passed to whichever controller
        // variant is created.
        SoftwareKeyboardControllerCompat insetsHelper = new SoftwareKeyboardControllerCompat(((FragmentHostBinding) viewBinding).rootView);
        InsetsController controller;
        // API 30+ uses the platform insets controller, older versions work on the window directly
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 modernController = new InsetsControllerApi30(window.getInsetsController(), insetsHelper);
            controller = modernController;
            // The window is given to the API 30 controller after it is constructed, so it holds
            // both the platform insets controller and the window.
            modernController.window = window;
        } else {
            controller = new InsetsControllerLegacy(window, insetsHelper);
        }
        // Both requests go through the shared InsetsController type, so the same calls run on
        // either branch.
        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);
    }
}
