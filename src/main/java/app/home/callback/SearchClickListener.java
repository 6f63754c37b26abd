/*
 * Click listener for two buttons of SearchActivity, chosen by caseId. The clear branch sends the
 * clear-history request through the activity's view-model repository. It turns the request into
 * LiveData and observes it with the activity as owner, so SearchResultCallback case 3 handles the
 * answer.
 */
package app.home.callback;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.note.api.SearchApi;
import app.home.callbacks.CallbackWrapper;
import listeners.SearchResultCallback;
import search.SearchCompanion;
import zone.xinzhi.app.home.page.SearchActivity;

/**
 * 0 closes the search page; any other value clears the search history and hands the result to
 * SearchResultCallback case 3.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int caseId;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        SearchActivity activity = this.activity;
        switch (i) {
            case 0: {
                SearchCompanion companion = SearchActivity.Companion;
                S2.v_2.r(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                SearchCompanion companion2 = SearchActivity.Companion;
                S2.v_2.r(activity, "this$0");
                // Nothing in the history changes on this side; any update to the screen happens in
                // the callback once the request answers.
                LiveData liveData = S2.v_2.J0(((SearchApi) activity.getViewModel().repository.api).clearHistory());
                SearchResultCallback callback = new SearchResultCallback(activity, 3);
                liveData.observe(activity, new CallbackWrapper(callback, 7));
                return;
            }
        }
    }
}
