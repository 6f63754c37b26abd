/*
 * Hosts the archive screen's fragment container and configures its window and cover background.
 * The constructor takes all its cover settings from the READ home-tab type, and the background
 * colour, placeholder and image-key getters hand those values back. setupWindow turns on
 * edge-to-edge drawing and dark status- and navigation-bar icons, choosing a controller by API
 * level. It reads the stored binding, so it can only run once inflateBinding's result has been
 * stored. finish leaves the visible content fragment's edit mode before it closes the activity.
 */
package zone.xinzhi.app.ui.archive;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import app.content.ui.BaseContentFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseCoverActivity;

import binding.SecondFragmentBinding;

import insets.InsetsController;

import androidx.activity.EdgeToEdge;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import java.util.List;

import zone.xinzhi.app.model.common.HomeTabBgType;

public final class ArchiveListActivity extends BaseCoverActivity {
    public final String archiveKey;
    public final int bgColorId;
    public final int fgColorId;

    /**
     * All three fields come from one HomeTabBgType, so background colour, placeholder and image
     * key stay matched; the key is that type's prefix followed by "archivedV1".
     */
    public ArchiveListActivity() {
        HomeTabBgType bgType = HomeTabBgType.READ;
        this.archiveKey = bgType.getPrefix() + "archivedV1";
        this.fgColorId = bgType.getFgId();
        this.bgColorId = bgType.getBgColorId();
    }

    @Override
    public final void setupWindow() {
        EdgeToEdge.enable(this);
        loadBackground(0, 0);
        // Only API level 30 exactly gets this flag; every other level relies on EdgeToEdge.enable
        // alone.
        if (Build.VERSION.SDK_INT == 30) {
            Window window = getWindow();
            // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.addFlags(67108864);
        }
        Window window2 = getWindow();
        window2.setNavigationBarContrastEnforced(false);
        Window window3 = getWindow();
        // The binding must already be set, or checkNotNull throws before any bar styling is
        // applied.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        SoftwareKeyboardControllerCompat systemBarsController = new SoftwareKeyboardControllerCompat(((SecondFragmentBinding) viewBinding).rootView);
        InsetsController windowController;
        // From API 30 the platform insets controller is wrapped, and the window is assigned after
        // construction; below 30 the legacy controller gets the window through its constructor.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 api30WindowController = new InsetsControllerApi30(window3.getInsetsController(), systemBarsController);
            windowController = api30WindowController;
            api30WindowController.window = window3;
        } else {
            windowController = new InsetsControllerLegacy(window3, systemBarsController);
        }
        // Light bars mean dark icons on both the status bar and the navigation bar.
        windowController.setLightStatusBars(true);
        windowController.setLightNavigationBars(true);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent; its root must be a FragmentContainerView, or
        // the cast below throws ClassCastException.
        View view = layoutInflater.inflate(2131427358, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
        return new SecondFragmentBinding(fragmentContainerView);
    }

    @Override
    public final View getRootView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentContainerView fragmentContainerView = ((SecondFragmentBinding) viewBinding).rootView;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "getRoot(...)");
        return fragmentContainerView;
    }

    @Override
    public final int getBackgroundColorRes() {
        return this.bgColorId;
    }

    @Override
    public final int getPlaceholderRes() {
        return this.fgColorId;
    }

    @Override
    public final String getImageKey() {
        return this.archiveKey;
    }

    @Override
    public final void finish() {
        // Only the last fragment in the manager's list is checked. If it is a BaseContentFragment
        // in edit mode, finishing only toggles edit mode off; an empty list or any other fragment
        // closes the activity.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Object obj = null;
        Object lastFragment = CollectionsKt.lastOrNull(fragments);
        if (lastFragment instanceof BaseContentFragment) {
            obj = lastFragment;
        }
        BaseContentFragment baseContentFragment = (BaseContentFragment) obj;
        if (baseContentFragment == null || !baseContentFragment.getEditMode()) {
            super.finish();
        } else {
            baseContentFragment.toggleEditMode();
        }
    }
}
