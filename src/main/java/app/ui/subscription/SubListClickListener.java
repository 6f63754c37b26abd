/*
 * Click handler for SubListFragment. The position field picks the action and is not a list index:
 * 0 scrolls the list smoothly to the top, 1 opens the popup menu anchored on the binding's menu
 * button, and any other value finishes the host activity.
 */
package app.ui.subscription;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.widget.PopupMenu;

import binding.ActivityBinding;

import support.Checks;

import zone.xinzhi.app.R;
import zone.xinzhi.app.ui.subscription.list.SubListFragment;

public final class SubListClickListener implements View.OnClickListener {

    public final int position;
    public final SubListFragment fragment;

    public SubListClickListener(SubListFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        SubListFragment fragment = this.fragment;
        switch (position) {
            case 0:
                Checks.checkNotNullParameter(fragment, "this$0");
                fragment.getRecyclerView().smoothScrollToPosition(0);
                break;
            case 1:
                Checks.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws when the fragment is detached, so this branch needs the
                // fragment attached and its binding set.
                FragmentActivity host = fragment.requireActivity();
                ActivityBinding activityBinding = fragment.binding;
                Checks.checkNotNull(activityBinding);
                ImageView imageView = activityBinding.menuButton;
                PopupMenu popup = new PopupMenu(host, imageView);
                popup.inflate(R.menu.popup_menu);
                // The fragment itself receives the chosen menu item.
                popup.setOnMenuItemClickListener(fragment);
                popup.show();
                break;
            default:
                Checks.checkNotNullParameter(fragment, "this$0");
                // getActivity returns null once the fragment is detached, in which case the click
                // does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
        }
    }
}
