/*
 * Hosts note content in one fragment container and changes how the screen closes and how its
 * window is set up. inflateBinding builds the binding. getRootView, getBackgroundColorRes,
 * getPlaceholderRes and getImageKey hand fixed values back to the base activity. setupWindow sets
 * edge-to-edge drawing and the bar appearance. finish is intercepted so that a content fragment in
 * edit mode leaves edit mode instead of the screen closing.
 */
package zone.xinzhi.app.ui.note;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import app.content.ui.BaseContentFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;

import app.ui.base.BaseCoverActivity;

import binding.FragmentContainerBinding;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;

import insets.InsetsController;

import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NoteListActivity extends BaseCoverActivity {
    public final int backgroundColorResId = 2131034172;
    public final String screenName = "noetVjsdfh";
    public final int navIconResId = 2131165327;

    /**
     * Only the last fragment in the manager is checked. lastOrNull gives null for an empty list,
     * and a fragment that is not a BaseContentFragment also becomes null, so both cases finish
     * normally.
     */
    @Override
    public final void finish() {
        List fragments = getSupportFragmentManager().getFragments();
        Object last = CollectionsKt.lastOrNull(fragments);
        BaseContentFragment contentFragment = last instanceof BaseContentFragment ? (BaseContentFragment)last : null;
        if (contentFragment != null && contentFragment.getEditMode()) {
            contentFragment.toggleEditMode();
        } else {
            super.finish();
        }
    }

    /**
     * Inflates without a parent. requireNonNull throws with message rootView if inflate returns
     * null, and the cast fails unless the layout root is a FragmentContainerView.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View layout = inflater.inflate( /*R.layout.activity_container*/ 2131427364, null, false);
        Objects.requireNonNull(layout, "rootView");
        FragmentContainerView container = (FragmentContainerView) layout;
        FragmentContainerBinding containerBinding = new FragmentContainerBinding(container);
        return (ViewBinding) containerBinding;
    }

    @Override
    public final int getBackgroundColorRes() {
        return this.backgroundColorResId;
    }

    /**
     * Casts binding to the type inflateBinding returns, so binding must already hold that object
     * when this runs.
     */
    @Override
    public final View getRootView() {
        FragmentContainerView root = ((FragmentContainerBinding) this.binding).container;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View) root;
    }

    @Override
    public final int getPlaceholderRes() {
        return navIconResId;
    }

    @Override
    public final String getImageKey() {
        return screenName;
    }

    /**
     * On SDK 30 exactly, one extra window flag is added. The keyboard controller is built on the
     * container view. It is then wrapped by the API 30 insets controller from SDK 30 up, or by the
     * legacy window-based one below that. Both paths end with light status and navigation bars.
     */
    @Override
    public final void setupWindow() {
        EdgeToEdge.enable(this);
        this.loadBackground(0, 0);
        if (Build.VERSION.SDK_INT == 30) {
            Window win = this.getWindow();
            win.addFlags(67108864);
        }
        this.getWindow().setNavigationBarContrastEnforced(false);

        SoftwareKeyboardControllerCompat insetsHelper1;
        SoftwareKeyboardControllerCompat insets;
        insetsHelper1 = new SoftwareKeyboardControllerCompat(((FragmentContainerBinding) this.binding).container);
        insets = insetsHelper1;

        InsetsController controller;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 c = new InsetsControllerApi30(this.getWindow().getInsetsController(), insets);
            controller = (InsetsController) c;
            // The API 30 controller gets the window after construction, unlike the legacy one,
            // which takes it in its constructor.
            c.window = this.getWindow();
        } else {
            controller = (InsetsController) (new InsetsControllerLegacy(this.getWindow(), insets));
        }

        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);
    }
}
