/*
 * Handles the system back action for the reader. It steps back through the history of the WebView
 * in one of two fragments, and finishes the activity only when that WebView has nothing to go back
 * to. The activity's pendingState is read at each press, so a change of state between presses
 * takes effect on the next press. Passing true to the superclass makes the callback enabled from
 * construction.
 */
package app.home.callback;

import androidx.activity.OnBackPressedCallback;

import app.ui.base.BaseBindingFragment;
import binding.ProgressWebBinding;
import app.ui.ReaderFragment;
import zone.xinzhi.app.home.page.ReaderActivity;

/**
 * OnBackPressedCallback for ReaderActivity.
 * Goes back in the current WebView, or finishes the activity.
 */
public final class ReaderBackCallback extends OnBackPressedCallback {

    public final ReaderActivity activity;
    public final ReaderFragment primaryFragment;
    public final ReaderFragment secondaryFragment;

    public ReaderBackCallback(ReaderActivity activity, ReaderFragment primaryFragment, ReaderFragment secondaryFragment) {
        super(true);
        this.activity = activity;
        this.primaryFragment = primaryFragment;
        this.secondaryFragment = secondaryFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        ReaderActivity activity = this.activity;
        // Determine which fragment's WebView to check
        BaseBindingFragment currentFragment;
        // State 1 uses the first fragment given to the constructor; any other value uses the
        // second.
        if (activity.pendingState == 1) {
            currentFragment = primaryFragment;
        } else {
            currentFragment = secondaryFragment;
        }

        // Try to go back in WebView first
        androidx.viewbinding.ViewBinding binding = currentFragment.binding;
        S2.v_2.o(binding);
        // canGoBack is checked first, so a back press inside a page's history steps back instead
        // of closing the reader.
        if (((ProgressWebBinding) binding).webView.canGoBack()) {
            androidx.viewbinding.ViewBinding binding2 = currentFragment.binding;
            S2.v_2.o(binding2);
            ((ProgressWebBinding) binding2).webView.goBack();
        } else {
            activity.finish();
        }
    }
}
