/*
 * Click handler for SubSourceDetailFragment, with kind choosing the action: 0 smoothly scrolls the
 * item list back to position 0, and any other value dismisses the fragment. The fragment installs
 * kind 0 on the scroll-to-top button and kind 1 on the fab.
 */
package app.subsource;

import support.RuntimeHelpers;

import binding.SubSourceDetailBinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final SubSourceDetailFragment owner;

    public DetailClickListener(SubSourceDetailFragment subSourceDetailFragment, int kind) {
        this.kind = kind;
        this.owner = subSourceDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubSourceDetailFragment fragment = this.owner;
                RuntimeHelpers.checkNotNullParameter(fragment, "this$0");
                ViewBinding viewBinding = fragment.binding;
                // binding must still be set; a click arriving after the view is gone fails this
                // check.
                RuntimeHelpers.checkNotNull(viewBinding);
                ((SubSourceDetailBinding) viewBinding).itemList.smoothScrollToPosition(0);
                break;
            default:
                SubSourceDetailFragment fragment2 = this.owner;
                RuntimeHelpers.checkNotNullParameter(fragment2, "this$0");
                // Reached for every kind other than 0.
                fragment2.dismiss();
                break;
        }
    }
}
