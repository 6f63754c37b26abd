/*
 * Shows tagged content over a cover background whose color, placeholder and image key all come
 * from a HomeTabBgType passed in the "bg_type" intent extra. initView reads that extra. When the
 * extra is missing or not a HomeTabBgType, it finishes at once; otherwise it stores the value in
 * bgType and then sets up the window. The three getters throw while bgType is unset. finish is
 * overridden: when the last fragment is a content fragment in edit mode, the call leaves edit mode
 * and the activity stays open.
 */
package zone.xinzhi.app.ui.tag.content;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import app.content.ui.BaseContentFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseCoverActivity;

import binding.FragmentPanelBinding;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;

import insets.InsetsController;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi30;

import java.io.Serializable;
import java.util.List;

import zone.xinzhi.app.model.common.HomeTabBgType;

public final class TagContentListActivity extends BaseCoverActivity {
    /**
     * Only initView sets this field, from the intent. It stays null when the extra is missing, and
     * each getter below then throws UninitializedPropertyAccessException.
     */
    public HomeTabBgType bgType;

    @Override
    public void finish() {
        // Only the last fragment in the manager's list is checked. An empty list gives null, so
        // the activity closes normally.
        List fragments = this.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Object obj = CollectionsKt.lastOrNull(fragments);
        BaseContentFragment contentFragment = null;
        if (obj instanceof BaseContentFragment) {
            contentFragment = (BaseContentFragment) obj;
        }

        // Leave edit mode first instead of closing the screen.
        if (contentFragment != null && contentFragment.getEditMode()) {
            contentFragment.toggleEditMode();
        } else {
            super.finish();
        }
    }

    @Override
    public int getBackgroundColorRes() {
        // There is no default value: reading this before initView has stored bgType throws instead
        // of returning a color.
        HomeTabBgType homeTabBgType = this.bgType;
        if (homeTabBgType != null) {
            return homeTabBgType.getBgColorId();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bgType");
        throw null;
    }

    @Override
    public String getImageKey() {
        HomeTabBgType homeTabBgType = this.bgType;
        if (homeTabBgType != null) {
            // The two parts are joined with no separator. A prefix "x" gives "tag_contentx", the
            // reverse order from SubListActivity's key.
            return "tag_content" + homeTabBgType.getPrefix();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bgType");
        throw null;
    }

    @Override
    public int getPlaceholderRes() {
        HomeTabBgType homeTabBgType = this.bgType;
        if (homeTabBgType != null) {
            return homeTabBgType.getFgId();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bgType");
        throw null;
    }

    @Override
    public View getRootView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentContainerView root = ((FragmentPanelBinding) viewBinding).container;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // The layout is inflated with no parent. Its root must be a FragmentContainerView, or the
        // cast below throws ClassCastException.
        View inflate = inflater.inflate(2131427376, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView createFragmentContainer = (FragmentContainerView) inflate;
        FragmentPanelBinding fragmentPanelBinding = new FragmentPanelBinding(createFragmentContainer);
        return fragmentPanelBinding;
    }

    @Override
    public void initView() {
        // A null intent is handled the same way as a missing extra.
        Intent intent = this.getIntent();
        Serializable serializable = null;
        if (intent != null) {
            serializable = intent.getSerializableExtra("bg_type");
        }

        HomeTabBgType type = null;
        // The instanceof check turns a value of any other Serializable type into null, so only a
        // HomeTabBgType is accepted.
        if (serializable instanceof HomeTabBgType) {
            type = (HomeTabBgType) serializable;
        }

        if (type == null) {
            // This goes through the overridden finish. With no content fragment in edit mode, it
            // closes the activity, and window setup is skipped.
            this.finish();
        } else {
            this.bgType = type;
            // bgType is stored first, so the getters no longer throw once window setup begins.
            this.setupWindow();
        }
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
        FragmentPanelBinding fragmentPanelBinding = (FragmentPanelBinding) viewBinding;
        // The keyboard controller is tied to the panel's container view and is passed to the
        // insets controller built below.
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(fragmentPanelBinding.container);
        InsetsController insetsController;

        // From API 30 the window's own insets controller is wrapped and also given the window.
        // Earlier versions use the legacy wrapper.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
            insetsController = controllerApi30;
            controllerApi30.window = window;
        } else {
            insetsController = new InsetsControllerLegacy(window, keyboardController);
        }

        // Light bars make the system draw dark icons on both the status bar and the navigation
        // bar.
        insetsController.setLightStatusBars(true);
        insetsController.setLightNavigationBars(true);
    }
}
