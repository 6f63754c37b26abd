/*
 * Serves as one click handler for two controls on TagListActivity: index 0 closes the activity,
 * and any other index scrolls the tag list back to its first item.
 */
package app.tag.list;

import android.view.View;

import binding.SwipeListBinding;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.ui.tag.list.TagListActivity;

public final class TagListClickListener implements View.OnClickListener {

    /**
     * Only 0 is special; every other value takes the scroll branch.
     */
    public final int i;

    public final TagListActivity activity;

    public TagListClickListener(TagListActivity tagListActivity, int i) {
        this.i = i;
        this.activity = tagListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                ViewBinding binding = activity.binding;
                // Scroll the tag list back to the top
                ((SwipeListBinding) binding).list.scrollToPosition(0);
                return;
        }
    }
}
