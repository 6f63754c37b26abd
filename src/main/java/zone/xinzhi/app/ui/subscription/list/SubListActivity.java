/*
 * Hosts a fragment container over a cover background styled after the READ home tab. The
 * constructor fixes the background color, placeholder and image key from that style, and the three
 * getters hand those values back. setupWindow draws the window edge to edge and asks for dark
 * system-bar icons. getRootView and setupWindow both read the binding, so inflateBinding must have
 * stored one before either of them runs.
 */
package zone.xinzhi.app.ui.subscription.list;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseCoverActivity;

import binding.FragmentHostBinding2;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;

import insets.InsetsController;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi30;

import zone.xinzhi.app.model.common.HomeTabBgType;

public final class SubListActivity extends BaseCoverActivity {
    /**
     * The key joins the READ prefix and "sub1". TagContentListActivity builds its key as
     * "tag_content" followed by a prefix, so the two screens never produce the same string.
     */
    public final String prefKey;
    public final int fgId;
    public final int bgColorId;

    /**
     * All three values are read from READ once, at construction, so they need no intent data and
     * stay fixed for the life of the activity.
     */
    public SubListActivity() {
        HomeTabBgType homeTabBgType = HomeTabBgType.READ;
        this.prefKey = homeTabBgType.getPrefix() + "sub1";
        this.fgId = homeTabBgType.getFgId();
        this.bgColorId = homeTabBgType.getBgColorId();
    }

    @Override
    public int getBackgroundColorRes() {
        return this.bgColorId;
    }

    @Override
    public String getImageKey() {
        return this.prefKey;
    }

    @Override
    public int getPlaceholderRes() {
        return this.fgId;
    }

    @Override
    public View getRootView() {
        ViewBinding viewBinding = this.binding;
        // This throws when inflateBinding has not yet stored a binding.
        Intrinsics.checkNotNull(viewBinding);
        FragmentContainerView root = ((FragmentHostBinding2) viewBinding).container;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. Its root must be a
        // FragmentContainerView, or the cast below throws ClassCastException.
        View inflate = inflater.inflate(2131427375, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView createFragmentContainer = (FragmentContainerView) inflate;
        FragmentHostBinding2 fragmentHostBinding2 = new FragmentHostBinding2(createFragmentContainer);
        return fragmentHostBinding2;
    }

    @Override
    public void setupWindow() {
        EdgeToEdge.enable(this);
        loadBackground(0, 0);
        // 67108864 is FLAG_TRANSLUCENT_STATUS.
        if (Build.VERSION.SDK_INT == 30) {
            getWindow().addFlags(67108864);
        }
        getWindow().setNavigationBarContrastEnforced(false);
        Window window = getWindow();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentHostBinding2 fragmentHostBinding2 = (FragmentHostBinding2) viewBinding;
        // The keyboard controller is tied to the container view and is handed to whichever insets
        // controller is built below.
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(fragmentHostBinding2.container);
        InsetsController insetsController;
        // From API 30 the window's own insets controller is wrapped, and the wrapper is also given
        // the window. Older versions use the legacy wrapper, which works on the window directly.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
            insetsController = controllerApi30;
            controllerApi30.window = window;
        } else {
            insetsController = new InsetsControllerLegacy(window, keyboardController);
        }
        // Light status and navigation bars make the system draw dark icons on both bars.
        insetsController.setLightStatusBars(true);
        insetsController.setLightNavigationBars(true);
    }
}
