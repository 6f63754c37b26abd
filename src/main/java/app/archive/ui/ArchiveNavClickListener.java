/*
 * Handles clicks on a content list screen's navigation controls: the action value fixed in the
 * constructor decides whether a click closes the host activity or opens search, with the stored
 * fragment supplying the activity or context.
 */
package app.archive.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import zone.xinzhi.app.home.page.SearchActivity;
import app.content.ui.ContentListFragment;

/**
 * An action of 0 closes the host activity; any other value opens search. Shared by the content
 * list screens.
 */
public final class ArchiveNavClickListener implements View.OnClickListener {
    public final int action;
    public final ContentListFragment fragment;

    public ArchiveNavClickListener(ContentListFragment archiveListFragment, int i) {
        this.action = i;
        this.fragment = archiveListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = ContentListFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // getActivity is null while the fragment is detached, so the click then does
                // nothing.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the null check in the close branch.
                SearchActivity.Companion.start(this.fragment.requireContext());
                return;
        }
    }
}
