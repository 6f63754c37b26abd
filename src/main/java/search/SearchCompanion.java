package search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.collection.ui.CollectionDialogFragment;
import app.home.ProfileFragment;
import app.home.ui.HomeTabFragment;
import app.home.ui.ReadTabFragment;
import app.net.api.CollectionApi;
import app.result.DataResult;
import app.result.ResultExtensionsKt;

import zone.xinzhi.app.base.ui.WebActivity;
import zone.xinzhi.app.home.page.SearchActivity;
import zone.xinzhi.app.settings.SettingActivity;

/**
 * The companion of several screens, told apart by kind: the activities' start and the fragments'
 * newInstance. Its static members open web pages, hide the keyboard and load the collections
 * the move sheet offers.
 */
public final class SearchCompanion {
    /**
     * 14 HomeTabFragment, 15 ReadTabFragment, 18 SearchActivity, 20 NoteDetailFragment,
     * 21 SettingActivity, 24 NoteListFragment, 25 ProfileFragment.
     */
    public final int kind;

    /**
     * flags carries nothing; every companion is created with 0.
     */
    public SearchCompanion(int kind, int flags) {
        this.kind = kind;
    }

    /**
     * Opens this companion's activity.
     */
    public void start(Context context) {
        Class<?> activity;
        switch (kind) {
            case 18:
                activity = SearchActivity.class;
                break;
            case 21:
                activity = SettingActivity.class;
                break;
            default:
                throw new IllegalStateException("companion " + kind + " has no activity");
        }
        startActivity(context, new Intent(context, activity));
    }

    /**
     * A new page of this companion's fragment, for the home pager.
     */
    public Fragment newInstance() {
        switch (kind) {
            case 14:
                return new HomeTabFragment();
            case 15:
                return new ReadTabFragment();
            case 25:
                return new ProfileFragment();
            default:
                throw new IllegalStateException("companion " + kind + " has no fragment");
        }
    }

    /**
     * Shows url in the in-app browser, titled title until the page gives its own.
     */
    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", app.network.Hosts.resolve(url));
        intent.putExtra("title", title);
        startActivity(context, intent);
    }

    /**
     * Closes the soft keyboard if it is open over the activity that context is. Any other context
     * has no window to close it on.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces the collections the move sheet lists with the user's default collection list from
     * the server. Blocks on the request, so it runs off the main thread; a failed request keeps
     * the list as it was.
     */
    public static void prepare(Context context) {
        CollectionApi api = (CollectionApi) CollectionDialogFragment.DEFAULT_BEHAVIOR.getValue();
        DataResult result = ResultExtensionsKt.toDataResult(api.listDefaultCollections());
        if (result.isFailure()) {
            return;
        }
        CollectionDialogFragment.CACHED_ITEMS.clear();
        CollectionDialogFragment.CACHED_ITEMS.addAll((List) result.data);
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
