/*
 * Hosts the collection detail fragment in a FragmentContainerView, which createBinding wraps in an
 * EmptyStateView. setupContent, applyInsets and onBindingReady do nothing, so the activity applies
 * no insets or content setup of its own. Its only behaviour is in finish: while the top
 * CollectionDetailFragment is in edit mode, finishing leaves edit mode instead of closing.
 */
package zone.xinzhi.app.ui.collection.detail;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.EdgeToEdgeActivity;

import common.EmptyStateView;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class CollectionDetailActivity extends EdgeToEdgeActivity {


    @Override
    public final void finish() {
        List<Fragment> activeFragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(activeFragments, "getFragments(...)");
        // Only the last fragment counts; an empty list or a fragment of any other type lets the
        // activity close.
        Object last = CollectionsKt.lastOrNull(activeFragments);
        CollectionDetailFragment fragment = last instanceof CollectionDetailFragment ? (CollectionDetailFragment) last : null;
        if (fragment == null || !fragment.getEditMode()) {
            super.finish();
        } else {
            fragment.toggleEditMode();
        }
    }

    @Override
    public final void setupContent() {

    }

    @Override
    public final void applyInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427359, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
        // The container view is passed as both arguments, because the inflated root is itself the
        // container.
        return new EmptyStateView(1, fragmentContainerView, fragmentContainerView);
    }

    @Override
    public final void onBindingReady() {
    }
}
