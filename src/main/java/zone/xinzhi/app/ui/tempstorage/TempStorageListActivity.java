/*
 * Hosts the temporary-storage list screen as a single fragment container over a cover background,
 * and makes finishing first leave the list's selection mode if it is on. inflateBinding creates
 * the binding that getRootView and setupWindow later read, so both need inflation to have run
 * first. setupWindow draws the window edge to edge and asks for light system bars through an
 * insets wrapper chosen by API level.
 */
package zone.xinzhi.app.ui.tempstorage;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseCoverActivity;

import binding.FragmentContainerBinding;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;

import insets.InsetsController;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi30;

import java.util.List;

public final class TempStorageListActivity extends BaseCoverActivity {

    /**
     * Values handed back unchanged by getImageKey, getPlaceholderRes and getBackgroundColorRes.
     */
    public final String pageName = "boxV2";

    public final int backgroundRes = 2131165328;

    public final int colorRes = 2131034172;

    @Override
    public final void finish() {
        // Only the last fragment in manager order is checked; an empty list or a fragment of
        // another type makes the cast yield null, and finish proceeds normally.
        List fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Object fragmentLastOrNull = CollectionsKt.lastOrNull(fragments);
        TempStorageListFragment selectableListFragment = fragmentLastOrNull instanceof TempStorageListFragment ? (TempStorageListFragment) fragmentLastOrNull : null;
        // While items are being selected, leaving only ends the selection.
        if (selectableListFragment != null && selectableListFragment.getEditMode()) {
            selectableListFragment.toggleEditMode();
        } else {
            super.finish();
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent, so the returned view is the layout root itself; a null root is
        // reported as a NullPointerException naming rootView.
        View view = inflater.inflate(2131427378, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a FragmentContainerView, or this cast throws ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
        return new FragmentContainerBinding(fragmentContainerView);
    }

    @Override
    public final int getBackgroundColorRes() {
        return colorRes;
    }

    @Override
    public final View getRootView() {
        // The binding is held by the base class; checkNotNull throws if this runs before
        // inflateBinding has stored it.
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentContainerView root = ((FragmentContainerBinding) viewBinding).container;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final int getPlaceholderRes() {
        return backgroundRes;
    }

    @Override
    public final String getImageKey() {
        return pageName;
    }

    @Override
    public final void setupWindow() {
        EdgeToEdge.enable(this);
        loadBackground(0, 0);
        // The extra window flag is added only when the device runs exactly API 30, not on later
        // levels.
        if (Build.VERSION.SDK_INT == 30) {
            getWindow().addFlags(67108864);
        }
        // Turns off the system's contrast scrim so the edge-to-edge navigation bar stays
        // see-through over content.
        getWindow().setNavigationBarContrastEnforced(false);
        Window window = getWindow();
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentContainerBinding activityBinding = (FragmentContainerBinding) viewBinding;
        // One keyboard controller built on the container is shared by whichever insets wrapper is
        // chosen below.
        SoftwareKeyboardControllerCompat systemBarHelper = new SoftwareKeyboardControllerCompat(activityBinding.container);
        InsetsController insetsControllerCompat;
        // API 30 and up wraps the platform insets controller and also keeps the window in it;
        // older levels get the legacy wrapper built from the window alone.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 insetsControllerApi30 = new InsetsControllerApi30(window.getInsetsController(), systemBarHelper);
            insetsControllerCompat = insetsControllerApi30;
            insetsControllerApi30.window = window;
        } else {
            insetsControllerCompat = new InsetsControllerLegacy(window, systemBarHelper);
        }
        // Light bars mean dark icons on both the status and navigation bars.
        insetsControllerCompat.setLightStatusBars(true);
        insetsControllerCompat.setLightNavigationBars(true);
    }
}
