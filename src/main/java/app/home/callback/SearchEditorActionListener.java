/*
 * Starts a search from the keyboard's search action, using the current text of the search input.
 */
package app.home.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import binding.SearchBinding;
import search.SearchCompanion;
import zone.xinzhi.app.home.page.SearchActivity;
import kotlin.collections.CollectionsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchCompanion companion = SearchActivity.Companion;
        SearchActivity activity = this.activity;
        S2.v_2.r(activity, "this$0");
        boolean consumed = false;
        // 3 is the IME search action
        if (actionId == 3) {
            androidx.viewbinding.ViewBinding viewBinding = activity.binding;
            S2.v_2.o(viewBinding);
            // String.valueOf turns a null text into the string null instead of throwing; the query
            // is passed with an empty second list.
            String query = String.valueOf(((SearchBinding) viewBinding).searchInput.getText());
            activity.search(query, CollectionsKt.emptyList());
            consumed = true;
        }
        // Returning true only for the search action leaves other actions, such as done or next, to
        // the TextView's own handling.
        return consumed;
    }
}
