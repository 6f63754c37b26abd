/*
 * Hosts a reader screen made of two ReaderFragment pages stacked in one container, with a top
 * container and a bottom bar around them, and answers requests that page scripts send through
 * dispatchJsAction. initListeners reads the ReaderParams and URL from the launching intent, adds
 * the link-based page and then the URL-based page, and registers a back callback that holds both.
 * initView wires the bar buttons and registers the activity in NoteHandlerRegistry, which
 * onDestroy undoes. Both methods read the binding built by inflateBinding, so it must be set
 * first. Note results return to the primary page's WebView through callJsClient, and a saved
 * ReaderStyle recolours the bars through applyStyle.
 */
package zone.xinzhi.app.home.page;

import androidx.viewbinding.ViewBinding;

import support.Checks;

import app.home.callback.ReaderBackCallback;
import app.home.callback.ReaderClickHandler;
import app.home.callback.TakeNoteCallback;

import app.home.callbacks.CreationExtrasSupplier;
import app.home.callbacks.ViewModelStoreSupplier;

import app.note.detail.ReaderStyleStore;

import app.parcel.ReaderParams;

import app.ui.ReaderFragment;
import app.ui.base.BaseActivity;
import app.ui.base.BaseBindingFragment;

import app.util.NoteHandlerRegistry;

import androidx.core.content.ContextCompat;

import coroutine.context.AtomicHelper;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import binding.ProgressWebBinding;
import binding.ReaderBinding;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import viewmodel.ReaderRepositoryHolder;

import com.google.gson.Gson;

import util.ViewUtils;

import app.ui.base.FontFamilyManager;

import J3.ReaderLauncher;

import views.ViewFinder;

import zone.xinzhi.app.home.bridge.JsNewTextNoteAnnotationResult;
import zone.xinzhi.app.home.bridge.jsapi.IReaderJsInteractionHandler;
import zone.xinzhi.app.home.bridge.jsapi.JsResult;
import zone.xinzhi.app.home.bridge.jsapi.JsStyle;
import zone.xinzhi.app.home.view.edit.ITextNoteHandler;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.home.view.reader.ReaderStyle;
import zone.xinzhi.app.model.common.content.ContentBean;

import java.util.List;

public final class ReaderActivity extends BaseActivity implements ITextNoteHandler, IReaderJsInteractionHandler {
    public static final int UNSET_VALUE = 0;
    public static final int CLASS_INIT = 0;
    /**
     * Nothing is resolved here: the ReaderRepositoryHolder instance is created or fetched only
     * when getViewModel first calls getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReaderRepositoryHolder.class), new ViewModelStoreSupplier(this, 9), new ViewModelStoreSupplier(this, 8), new CreationExtrasSupplier(this, 4));
    public final ReaderStyleStore styleHolder = ReaderStyleStore.INSTANCE;
    /**
     * Set from the intent in initListeners; when the intent lacks "key_extra_data" it stays null,
     * the archive icon shows the non-archived drawable and the secondary page gets an empty URL.
     */
    public ReaderParams extraData;
    /**
     * Loads the intent's "key_extra_url"; it is the only page that callJsClient sends results to,
     * and it stays null until initListeners runs.
     */
    public ReaderFragment primaryFragment;
    /**
     * Loads extraData.link, or an empty string when there is no link.
     */
    public ReaderFragment secondaryFragment;
    /**
     * Registered in initListeners and removed in onDestroy; onDestroy checks for null because
     * initListeners may never have run.
     */
    public ReaderBackCallback backCallback;
    public int pendingState;

    /**
     * Opens the reader on one saved document.
     */
    public static void startReader(Context context, ReaderParams params) {
        ReaderLauncher.openReader(context, params);
    }

    public final ReaderRepositoryHolder getViewModel() {
        // The cast holds because the lazy was built for ReaderRepositoryHolder; the first call
        // creates the instance or fetches it from this activity's store.
        return (ReaderRepositoryHolder) this.viewModel.getValue();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // The layout's root must be a ConstraintLayout, because the binding below casts it to one.
        View view = inflater.inflate(2131427371, null, false);
        // Binds each required view by ID; the last ID tried names the missing view
        int missingId = 2131230894;
        ConstraintLayout clBottom = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230894);
        if (clBottom != null) {
            missingId = 2131231068;
            FrameLayout flContainer = (FrameLayout) ViewFinder.findChildViewById(view, 2131231068);
            if (flContainer != null) {
                missingId = 2131231075;
                // This view is only checked for presence and not stored in the binding, yet
                // initListeners adds both reader fragments into the container with this same ID.
                if (ViewFinder.findChildViewById(view, 2131231075) != null) {
                    missingId = 2131231145;
                    ImageView ivAddTag = (ImageView) ViewFinder.findChildViewById(view, 2131231145);
                    if (ivAddTag != null) {
                        missingId = 2131231146;
                        ImageView ivArchive = (ImageView) ViewFinder.findChildViewById(view, 2131231146);
                        if (ivArchive != null) {
                            missingId = 2131231150;
                            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, 2131231150);
                            if (ivBack != null) {
                                missingId = 2131231154;
                                ImageView ivBrowser = (ImageView) ViewFinder.findChildViewById(view, 2131231154);
                                if (ivBrowser != null) {
                                    missingId = 2131231178;
                                    ImageView ivInfo = (ImageView) ViewFinder.findChildViewById(view, 2131231178);
                                    if (ivInfo != null) {
                                        missingId = 2131231188;
                                        ImageView ivMore = (ImageView) ViewFinder.findChildViewById(view, 2131231188);
                                        if (ivMore != null) {
                                            return new ReaderBinding((ConstraintLayout) view, clBottom, flContainer, ivAddTag,
                                                    ivArchive, ivBack, ivBrowser, ivInfo, ivMore);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivInfo is absent, missingId was set to ivInfo's ID just before its lookup,
        // so the message names that view rather than any later one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        // Returns null when the extra is absent; the code below treats that as a document that is
        // not archived and has no link.
        this.extraData = (ReaderParams) getIntent().getParcelableExtra("key_extra_data");
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ReaderBinding readerBinding = (ReaderBinding) viewBinding;
        ReaderParams params = this.extraData;
        // The archived flag chooses between the two drawables; a null params counts as not
        // archived.
        Drawable drawable = ContextCompat.getDrawable(this, params != null && params.archived ? 2131165536 : 2131165394);
        readerBinding.ivArchive.setImageDrawable(drawable);
        Intent intent = getIntent();
        String url;
        if (intent != null) {
            url = intent.getStringExtra("key_extra_url");
        } else {
            url = null;
        }
        ReaderFragment primary = new ReaderFragment();
        Bundle primaryArgs = new Bundle();
        // A null URL becomes "", so the fragment always receives a String argument.
        primaryArgs.putString("key_extra_url", url == null ? "" : url);
        primary.setArguments(primaryArgs);
        this.primaryFragment = primary;
        ReaderParams readerParams = this.extraData;
        String link;
        if (readerParams != null) {
            link = readerParams.link;
        } else {
            link = null;
        }
        ReaderFragment secondary = new ReaderFragment();
        Bundle secondaryArgs = new Bundle();
        secondaryArgs.putString("key_extra_url", link != null ? link : "");
        secondary.setArguments(secondaryArgs);
        this.secondaryFragment = secondary;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The secondary page is committed before the primary one, so the primary page is added
        // later and sits above it in the shared container.
        transaction.add(2131231075, secondary, null);
        transaction.commit();
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
        transaction2.add(2131231075, primary, null);
        transaction2.commit();
        // The back callback is given both pages, the secondary one first.
        this.backCallback = new ReaderBackCallback(this, secondary, primary);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        ReaderBackCallback callback = this.backCallback;
        Checks.checkNotNull(callback);
        // Passing this activity as the lifecycle owner means the dispatcher consults the callback
        // only while the activity is at least started.
        dispatcher.addCallback(this, callback);
        // The saved style is applied only when one exists; otherwise the colours set in initView
        // stay.
        ReaderStyle style = ReaderStyleStore.loadStyle();
        if (style != null) {
            applyStyle(style);
        }
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        if (window != null) {
            // -1 is the ARGB int for opaque white; applyStyle overwrites this with the reading
            // background whenever it runs after this method.
            window.setStatusBarColor(-1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(-1);
        }
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ImageView imageView = ((ReaderBinding) viewBinding).ivBack;
        Checks.checkNotNullExpressionValue(imageView, "ivBack");
        // One handler class serves all six buttons, told apart only by the integer passed along
        // with this activity.
        ViewUtils.setOnClickListener(imageView, new ReaderClickHandler(this, 0));
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ImageView imageView2 = ((ReaderBinding) viewBinding).ivMore;
        Checks.checkNotNullExpressionValue(imageView2, "ivMore");
        ViewUtils.setOnClickListener(imageView2, new ReaderClickHandler(this, 1));
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ImageView imageView3 = ((ReaderBinding) viewBinding).ivAddTag;
        Checks.checkNotNullExpressionValue(imageView3, "ivAddTag");
        ViewUtils.setOnClickListener(imageView3, new ReaderClickHandler(this, 2));
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ImageView imageView4 = ((ReaderBinding) viewBinding).ivBrowser;
        Checks.checkNotNullExpressionValue(imageView4, "ivBrowser");
        ViewUtils.setOnClickListener(imageView4, new ReaderClickHandler(this, 3));
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ImageView imageView5 = ((ReaderBinding) viewBinding).ivInfo;
        Checks.checkNotNullExpressionValue(imageView5, "ivInfo");
        ViewUtils.setOnClickListener(imageView5, new ReaderClickHandler(this, 7));
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ImageView imageView6 = ((ReaderBinding) viewBinding).ivArchive;
        Checks.checkNotNullExpressionValue(imageView6, "ivArchive");
        ViewUtils.setOnClickListener(imageView6, new ReaderClickHandler(this, 8));
        // Paired with removeHandler in onDestroy.
        NoteHandlerRegistry.addHandler(this);
    }

    @Override
    public final void onEditNoteSuccess(TextNoteParams params, ContentBean bean) {
        // Only forwards to AtomicHelper; this activity's own state does not change.
        AtomicHelper.onEditNoteSuccess(params, bean);
    }

    @Override
    public final void onCreateNoteSuccess(TextNoteParams params) {
        // Only checks the argument; nothing on this screen reacts to a newly created note.
        Checks.checkNotNullParameter(params, "params");
    }

    @Override
    public final void callJsClient(TextNoteParams params, List content) {
        Checks.checkNotNullParameter(params, "params");
        Checks.checkNotNullParameter(content, "content");
        // The reply is a JsResult with code 0, an empty message and a successful annotation result
        // holding the content, turned into JSON by Gson.
        Gson jsonStore = new Gson();
        String jsCallbackId = params.getJsCallbackId();
        // Both the callback ID and the action name must be non-null, or the checks throw before
        // any script is built.
        Checks.checkNotNull(jsCallbackId);
        String jsActionName = params.getJsActionName();
        Checks.checkNotNull(jsActionName);
        JsNewTextNoteAnnotationResult result = new JsNewTextNoteAnnotationResult(true, content);
        String resultJson = jsonStore.toJson(new JsResult<>(jsCallbackId, jsActionName, 0, "", result));
        // Example: callback ID "a1" gives window.newledge.callbacks["a1"]({...}); the JSON is a
        // valid script object literal, so it is passed straight in as the argument.
        String evalScript = "window.newledge.callbacks[\"" + params.getJsCallbackId() + "\"](" + resultJson + ");";
        Checks.log(this, evalScript);
        BaseBindingFragment readerFragment = this.primaryFragment;
        // If the primary page has not been created yet, the result is dropped without error.
        if (readerFragment != null) {
            ViewBinding binding = readerFragment.binding;
            Checks.checkNotNull(binding);
            WebView webView = ((ProgressWebBinding) binding).webView;
            Checks.checkNotNullExpressionValue(webView, "webView");
            // TakeNoteCallback receives whatever value the evaluated script returns.
            webView.evaluateJavascript(evalScript, new TakeNoteCallback(this));
        }
    }

    /**
     * When the style has no integer colour, a colour resource is used instead; one colour then
     * goes to both bars and both system bars, so all four match.
     */
    public final void applyStyle(ReaderStyle style) {
        int bgColor;
        Integer bgColorInt = style.getBgColorInt();
        if (bgColorInt != null) {
            bgColor = bgColorInt;
        } else {
            bgColor = getColor(2131034978);
        }
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ((ReaderBinding) viewBinding).clBottom.setBackgroundColor(bgColor);
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ((ReaderBinding) viewBinding).flContainer.setBackgroundColor(bgColor);
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(bgColor);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(bgColor);
        }
    }

    public final Object dispatchJsAction(String callbackId, String methodName, String params) {
        Checks.checkNotNullParameter(params, "params");
        // reader.getStyle is handled before the switch and returns a JsStyle, or null when no
        // style is saved; the font name comes from FontFamilyManager, not from the stored style.
        if (Checks.areEqual(methodName, "reader.getStyle")) {
            ReaderStyle style = ReaderStyleStore.loadStyle();
            JsStyle jsStyle;
            if (style == null) {
                jsStyle = null;
            } else {
                String jsName = FontFamilyManager.getCurrentFont().getJsName();
                jsStyle = new JsStyle(jsName, style.getFontSize(), style.getMargin(), style.getLineSpace(),
                        style.getBgColor());
            }
            return jsStyle;
        }
        ViewBinding viewBinding;
        switch (methodName) {
            case "reader.showActionBar":
                showActionBar();
                break;
            case "reader.hideActionBar":
                hideActionBar();
                break;
            case "reader.switchActionBar":
                // Toggles only when the bars are fully hidden or fully shown
                viewBinding = this.binding;
                Checks.checkNotNull(viewBinding);
                // Example: a request 100 ms into a 200 ms fade sees an alpha between 0 and 1, so
                // neither branch runs and the request is dropped.
                if (((ReaderBinding) viewBinding).flContainer.getAlpha() == 0.0F) {
                    showActionBar();
                } else {
                    viewBinding = this.binding;
                    Checks.checkNotNull(viewBinding);
                    if (((ReaderBinding) viewBinding).flContainer.getAlpha() == 1.0F) {
                        hideActionBar();
                    }
                }
                break;
            default:
                break;
        }
        // Every method apart from reader.getStyle, known or not, returns an empty string to the
        // page.
        return "";
    }

    /**
     * The true and false flags mark the top container and the bottom bar, matching the slide
     * direction used in fadeOut.
     */
    public final void showActionBar() {
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        FrameLayout frameLayout = ((ReaderBinding) viewBinding).flContainer;
        Checks.checkNotNullExpressionValue(frameLayout, "flContainer");
        fadeIn(frameLayout, true);
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((ReaderBinding) viewBinding).clBottom;
        Checks.checkNotNullExpressionValue(constraintLayout, "clBottom");
        fadeIn(constraintLayout, false);
    }

    public final void hideActionBar() {
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        FrameLayout frameLayout = ((ReaderBinding) viewBinding).flContainer;
        Checks.checkNotNullExpressionValue(frameLayout, "flContainer");
        fadeOut(frameLayout, true);
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((ReaderBinding) viewBinding).clBottom;
        Checks.checkNotNullExpressionValue(constraintLayout, "clBottom");
        fadeOut(constraintLayout, false);
    }

    /**
     * Shows a bar: fades it in and slides it back into place.
     */
    private static void fadeIn(View bar, boolean top) {
        // Posted to the bar's UI thread: the page asks for the bars from the WebView's bridge thread.
        bar.post(() -> {
            bar.setVisibility(View.VISIBLE);
            // translationY of 0 returns the bar from the offset fadeOut gave it to its laid-out
            // position.
            bar.animate().alpha(1.0F).translationY(0.0F).setDuration(200L).start();
        });
    }

    /**
     * Hides a bar: fades it out while sliding it off its edge (top bars up, bottom bars down).
     */
    private static void fadeOut(View bar, boolean top) {
        // Example: with a height of 120 px the top bar slides to -120 and the bottom bar to +120;
        // a bar not yet laid out has height 0 and only fades.
        float distance = top ? -bar.getHeight() : bar.getHeight();
        // The bar stays VISIBLE after fading out, since only its alpha reaches 0; switchActionBar
        // reads that alpha to decide what to do.
        bar.post(() -> bar.animate().alpha(0.0F).translationY(distance).setDuration(200L).start());
    }

    @Override
    public final void onDestroy() {
        // Unregisters from note callbacks before the base class tears down.
        NoteHandlerRegistry.removeHandler(this);
        super.onDestroy();
        OnBackPressedCallback onBackPressedCallback = this.backCallback;
        if (onBackPressedCallback != null) {
            // Detaches the callback from the back dispatcher.
            onBackPressedCallback.remove();
        }
    }
}
