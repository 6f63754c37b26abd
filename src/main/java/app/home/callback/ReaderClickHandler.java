/*
 * Routes the reader screen's clicks and asynchronous results through one Function1 whose caseId
 * picks the branch. The view cases 0, 1, 2, 3, 7 and 8 go to handleClick: close, open the menu or
 * the tag picker, switch between the two web fragments, query the note count, or toggle favorite.
 * Each request is turned into LiveData and observed with a new instance (6, 11 or 13) that reaches
 * configure, which registers the success and failure instances. Note counts then open
 * NoteTabsDialog (4, 5), and favorite changes update the star icon and ReaderParams.archived (10,
 * 12). Case 9 saves a ReaderStyle and pushes it into the page by JavaScript.
 */
package app.home.callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Q_2;

import java.util.Set;

import org.json.JSONObject;

import app.task.DispatchTask;
import app.note.api.NoteApi;
import app.ui.base.BaseBindingFragment;
import binding.ProgressWebBinding;
import binding.ReaderBinding;
import app.ui.base.FontFamilyManager;
import app.network.Result;
import app.home.callbacks.CallbackWrapper;
import app.parcel.ReaderParams;
import app.note.detail.NoteTabsDialog;
import app.note.detail.ReaderMenuDialog;
import app.note.detail.ReaderStyleStore;
import app.home.tag.TagPickerFragment;
import app.ui.ToastHelper;
import viewmodel.ReaderRepositoryHolder;
import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.home.view.reader.ReaderStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import reflect.internal.LambdaBase;

/**
 * Click handlers and result callbacks for ReaderActivity, selected by caseId.
 */
public final class ReaderClickHandler extends LambdaBase implements Function1 {

    /**
     * Picks the branch in invoke, configure, handleClick and updateFavorite; each branch works
     * only with this activity and the payload.
     */
    public final int caseId;
    public final ReaderActivity activity;

    public ReaderClickHandler(ReaderActivity activity, int caseId) {
        super(1);
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            Unit unitValue = Unit.INSTANCE;
            int caseId = this.caseId;
            String text = null;
            ReaderActivity activity = this.activity;
            switch (caseId) {
                case 0:
                    handleClick((View) p1);
                    return unitValue;
                case 1:
                    handleClick((View) p1);
                    return unitValue;
                case 2:
                    handleClick((View) p1);
                    return unitValue;
                case 3:
                    handleClick((View) p1);
                    return unitValue;
                case 4:
                    {
                        // Success payload of the note-count request: the number goes to
                        // NoteTabsDialog with the document id, or with an empty id when extraData
                        // is null.
                        int intValue = ((Number) p1).intValue();
                        ReaderParams params;
                        new NoteTabsDialog(activity, (text = (params = activity.extraData) != null ? params.id : text) == null ? "" : text, intValue)
                                .show(activity.getSupportFragmentManager(), "");
                        return unitValue;
                    }
                case 5:
                    {
                        // Failure payload is a message string; it is not shown, and the dialog
                        // opens anyway with 0 in place of the count.
                        S2.v_2.r((String) p1, "it");
                        ReaderParams params;
                        new NoteTabsDialog(activity, (text = (params = activity.extraData) != null ? params.id : text) == null ? "" : text, 0)
                                .show(activity.getSupportFragmentManager(), "");
                        return unitValue;
                    }
                case 6:
                    configure((Result) p1);
                    return unitValue;
                case 7:
                    handleClick((View) p1);
                    return unitValue;
                case 8:
                    handleClick((View) p1);
                    return unitValue;
                case 9:
                    {
                        // Save the style and push it to the page
                        ReaderStyle style = (ReaderStyle) p1;
                        S2.v_2.r(style, "it");
                        activity.styleHolder.getClass();
                        // The style is serialised with the store's Gson, saved under
                        // sp_key_style_v2, then read back through loadStyle, so the page receives
                        // what was stored rather than the object passed in.
                        String styleJson = ReaderStyleStore.gson.toJson(style);
                        S2.v_2.o(styleJson);
                        ReaderStyleStore.prefs.putString2("sp_key_style_v2", styleJson);
                        ReaderStyle current = ReaderStyleStore.loadStyle();
                        // When loadStyle yields null, text keeps its initial null and the script
                        // below is built with the word null as its argument.
                        if (current != null) {
                            ReaderStyleStore.fontManager.getClass();
                            String jsName = FontFamilyManager.getCurrentFont().getJsName();
                            // Builds {"name":"reader.updateStyle","data":{...}} with font size,
                            // margin, the current font's JS name, line height and background
                            // colour. JSONObject.put can throw the checked JSONException, which
                            // the catch around invoke passes on through sneakyThrow.
                            JSONObject root = new JSONObject();
                            root.put("name", "reader.updateStyle");
                            JSONObject styleData = new JSONObject();
                            styleData.put("fontSize", current.getFontSize());
                            styleData.put("margin", current.getMargin());
                            styleData.put("fontFamily", jsName);
                            styleData.put("lineHeight", current.getLineSpace());
                            styleData.put("background", current.getBgColor());
                            root.put("data", styleData);
                            text = root.toString();
                        }
                        S2.v_2.l0(activity, "js params :\n " + text);
                        // The style is sent only to primaryFragment, whichever fragment is on
                        // screen. Without a primary fragment nothing is evaluated,
                        // StyleChangeCallback never runs and applyStyle is not called.
                        BaseBindingFragment fragment = activity.primaryFragment;
                        if (fragment != null) {
                            androidx.viewbinding.ViewBinding binding = fragment.binding;
                            S2.v_2.o(binding);
                            WebView webViewInstance = ((ProgressWebBinding) binding).webView;
                            S2.v_2.q(webViewInstance, "webView");
                            // evaluateJavascript hands the script's result to StyleChangeCallback,
                            // which applies the style to the activity only after the page has run
                            // it.
                            webViewInstance.evaluateJavascript(
                                    "window.jsbridge.callbackHandler(" + text + ");",
                                    new StyleChangeCallback(activity, style));
                        }
                        return unitValue;
                    }
                case 10:
                    updateFavorite((Boolean) p1);
                    return unitValue;
                case 11:
                    configure((Result) p1);
                    return unitValue;
                case 12:
                    updateFavorite((Boolean) p1);
                    return unitValue;
                default:
                    configure((Result) p1);
                    return unitValue;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wires a Result to the instances that handle its outcome. 6 (note count) uses 4 and 5; 11
     * (remove favorite) uses 10 and the shared remove-failure callback; any other value, such as
     * 13 from the add path, uses 12 and the add-failure callback.
     */
    public final void configure(Result result) {
        int caseId = this.caseId;
        ReaderActivity activity = this.activity;
        switch (caseId) {
            case 6:
                result.handleSuccess(new ReaderClickHandler(activity, 4));
                result.handleFailure(new ReaderClickHandler(activity, 5));
                return;
            case 11:
                result.handleSuccess(new ReaderClickHandler(activity, 10));
                result.handleFailure(SharedCallbacks.REMOVE_FAVORITE_FAILURE);
                return;
            default:
                result.handleSuccess(new ReaderClickHandler(activity, 12));
                result.handleFailure(SharedCallbacks.ADD_FAVORITE_FAILURE);
                return;
        }
    }

    /**
     * Handles clicks by caseId. Branches 1, 2 and the favorite toggle do nothing when extraData is
     * null, while 7 still sends its request, with an empty id.
     */
    public final void handleClick(View it) {
        String empty = "";
        int caseId = this.caseId;
        ReaderActivity activity = this.activity;
        switch (caseId) {
            case 0:
                S2.v_2.r(it, "it");
                activity.finish();
                return;
            case 1:
                {
                    S2.v_2.r(it, "it");
                    ReaderParams params = activity.extraData;
                    if (params != null) {
                        // The menu dialog gets the page link and id. Its style callback is case 9
                        // of this class, so a style picked in the menu is saved and pushed to the
                        // page.
                        ReaderMenuDialog menuDialog = new ReaderMenuDialog(activity, params.link, params.id);
                        menuDialog.onDismissListener = new Q_2(activity, 7);
                        menuDialog.onMenuListener = new DispatchTask(activity, menuDialog, params, 4);
                        menuDialog.onStyleChanged = new ReaderClickHandler(activity, 9);
                        menuDialog.show();
                    }
                    return;
                }
            case 2:
                {
                    S2.v_2.r(it, "it");
                    ReaderParams params = activity.extraData;
                    if (params != null) {
                        // toMutableSet copies the tags, so the picker edits its own set rather
                        // than the list held by extraData.
                        Set tagSet = CollectionsKt.toMutableSet(params.tags);
                        TagPickerFragment picker = new TagPickerFragment(params.id, tagSet);
                        // The chosen tags are kept, so the picker opens with them next time.
                        picker.callback = tags -> {
                            // The replacement ReaderParams keeps id, link, archived and position
                            // and swaps only the tag list.
                            activity.extraData = new ReaderParams(params.id, params.link, params.archived, (java.util.List) tags, params.position);
                            return Unit.INSTANCE;
                        };
                        picker.show(activity.getSupportFragmentManager(), "");
                    }
                    return;
                }
            case 3:
                {
                    S2.v_2.r(it, "it");
                    // Example: pendingState 1 becomes 0, which shows primaryFragment and hides
                    // secondaryFragment; any other value becomes 1 and does the reverse. The icon
                    // is chosen from the state before the switch.
                    int currentState = activity.pendingState;
                    int newState;
                    if (currentState == 1) {
                        newState = 0;
                    } else {
                        newState = 1;
                    }
                    int iconRes = currentState == 1 ? 2131165401 : 2131165389;
                    androidx.viewbinding.ViewBinding binding = activity.binding;
                    S2.v_2.o(binding);
                    ((ReaderBinding) binding).ivBrowser.setImageResource(iconRes);
                    activity.pendingState = newState;

                    // Show the target fragment and hide the other one
                    Fragment target;
                    if (newState == 0) {
                        target = activity.primaryFragment;
                    } else {
                        target = activity.secondaryFragment;
                    }
                    S2.v_2.o(target);
                    Fragment hideTarget;
                    // The fragment to hide is whichever of the two was not chosen, found by
                    // comparing the target with primaryFragment.
                    if (S2.v_2.k(target, activity.primaryFragment)) {
                        hideTarget = activity.secondaryFragment;
                    } else {
                        hideTarget = activity.primaryFragment;
                    }
                    S2.v_2.o(hideTarget);
                    // commit() throws if the activity has already saved its state.
                    activity.getSupportFragmentManager().beginTransaction().show(target).hide(hideTarget).commit();
                    return;
                }
            case 7:
                {
                    S2.v_2.r(it, "it");
                    ReaderRepositoryHolder viewModel = activity.getViewModel();
                    ReaderParams params = activity.extraData;
                    String id;
                    if (params != null) {
                        id = params.id;
                    } else {
                        id = null;
                    }
                    String docId = id != null ? id : empty;
                    repository.ReaderRepository repository = viewModel.repository;
                    repository.getClass();
                    // The API call is wrapped as LiveData and observed with the activity as owner,
                    // so the answer is delivered only while the activity is active; handler 6 then
                    // wires the outcome through configure.
                    LiveData liveData = S2.v_2.J0(((NoteApi) repository.api).getNoteCount(docId));
                    ReaderClickHandler handler = new ReaderClickHandler(activity, 6);
                    liveData.observe(activity, new CallbackWrapper(handler, 6));
                    return;
                }
            default:
                {
                    // Toggle favorite
                    S2.v_2.r(it, "it");
                    ReaderParams params = activity.extraData;
                    if (params != null) {
                        // archived true sends removeFavorites and false sends addFavorite.
                        // Handlers 11 and 13 lead through configure to updateFavorite cases 10 and
                        // 12.
                        boolean archived = params.archived;
                        String id = params.id;
                        if (archived) {
                            ReaderRepositoryHolder viewModel = activity.getViewModel();
                            S2.v_2.r(id, "id");
                            repository.ReaderRepository repository = viewModel.repository;
                            repository.getClass();
                            // removeFavorites takes a list body, so a single-element list holding
                            // this id is sent.
                            LiveData liveData = S2.v_2.J0(((NoteApi) repository.api).removeFavorites(new IdListReqBody(CollectionsKt.listOf(id))));
                            ReaderClickHandler handler = new ReaderClickHandler(activity, 11);
                            liveData.observe(activity, new CallbackWrapper(handler, 6));
                        } else {
                            ReaderRepositoryHolder viewModel = activity.getViewModel();
                            S2.v_2.r(id, "id");
                            repository.ReaderRepository repository = viewModel.repository;
                            repository.getClass();
                            LiveData liveData = S2.v_2.J0(((NoteApi) repository.api).addFavorite(id));
                            ReaderClickHandler handler = new ReaderClickHandler(activity, 13);
                            liveData.observe(activity, new CallbackWrapper(handler, 6));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Runs after a successful favorite change. Case 10 (after removal) shows one star drawable and
     * message and sets archived to false; any other case (after adding) shows the other drawable
     * and message and sets archived to true.
     */
    public final void updateFavorite(boolean isArchived) {
        int caseId = this.caseId;
        ReaderActivity activity = this.activity;
        switch (caseId) {
            case 10:
                {
                    androidx.viewbinding.ViewBinding binding = activity.binding;
                    S2.v_2.o(binding);
                    ReaderBinding readerBinding = (ReaderBinding) binding;
                    Drawable starIcon = ContextCompat.getDrawable(activity, 2131165394);
                    readerBinding.ivArchive.setImageDrawable(starIcon);
                    ToastHelper toast = ToastHelper.INSTANCE;
                    String msg = activity.getString(2131820901);
                    S2.v_2.q(msg, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, msg, -1);
                    ReaderParams params = activity.extraData;
                    if (params != null) {
                        // Keeping archived in step with the server lets the next star click choose
                        // the opposite request.
                        params.archived = false;
                    }
                    return;
                }
            default:
                {
                    androidx.viewbinding.ViewBinding binding2 = activity.binding;
                    S2.v_2.o(binding2);
                    ReaderBinding readerBinding2 = (ReaderBinding) binding2;
                    Drawable fillStarIcon = ContextCompat.getDrawable(activity, 2131165536);
                    readerBinding2.ivArchive.setImageDrawable(fillStarIcon);
                    ToastHelper toast2 = ToastHelper.INSTANCE;
                    String msg2 = activity.getString(2131820855);
                    S2.v_2.q(msg2, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, msg2, -1);
                    ReaderParams params2 = activity.extraData;
                    if (params2 != null) {
                        params2.archived = true;
                    }
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Used by invoke's catch. Function1.invoke declares no checked exceptions, so the
        // JSONException from case 9 leaves through this unchecked cast to T unchanged. The
        // RuntimeException return type only lets the caller write throw and is never produced.
        throw (T) thrown;
    }
}
