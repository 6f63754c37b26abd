package app.ui.mail;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import I4.DataItemType;

import app.content.ui.HeaderItem;
import app.net.api.SubscribeApi;
import app.network.MainApiClient;
import app.result.ResultExtensionsKt;
import app.util.ActivityRefs;

import base.BaseBindingFragment;

import binding.MailListBinding;

import java.util.ArrayList;

import zone.xinzhi.app.R;

/**
 * The mailbox list sheet: the user's subscription mailboxes, each delivering mail to a
 * collection. Rows: the title, a closable guide (until closed once), the mailboxes, and a "new
 * mailbox" row while there are fewer than three. The first page is loaded by PageLoadTask 0 and
 * shown by DispatchTask 27. While its view exists the sheet is registered in
 * ActivityRefs.noteSource, so a mailbox created elsewhere reloads it.
 */
public final class ScreenCallbacks extends BaseBindingFragment<MailListBinding> {
    public static final int requestCode = 0;
    public static final int DEFAULT_INDEX = 0;
    private static final String PREFS = "nl_sp";
    private static final String KEY_GUIDE_CLOSED = "key_mail_sub_guide_closed";

    public final SubscribeApi subscribeApi = (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
    public final ArrayList items = new ArrayList(5);
    /** The title row, always first. */
    public final HeaderItem header = new HeaderItem("", 0);
    /** Whether the guide row follows the title. */
    public boolean showHeader = true;
    public final MailGuideItem headerItem = new MailGuideItem(DataItemType.MailSubGuide);
    /** The "new mailbox" row, added while there are fewer than three mailboxes. */
    public final MailGuideItem footerItem = new MailGuideItem(DataItemType.MailSubNewButton);
    /** Start scale of the list's entrance animation. */
    public final float ratio = 0.95f;
    public Animator animator;
    /** Set when the guide was closed; PageLoadTask 1 then takes its row out of the list. */
    public boolean pendingRemoveGuide;

    @Override
    public ViewBinding createBinding() {
        return MailListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean showFullScreen() {
        return true;
    }

    @Override
    public void onViewCreated() {
        MailListBinding views = (MailListBinding) binding;
        header.title = getString(R.string.mail_list_title);
        showHeader = !guidePrefs().getBoolean(KEY_GUIDE_CLOSED, false);
        views.ivClose.setOnClickListener(v -> dismiss());
        views.tvTitle.setOnClickListener(new ClickListener(this, 0));
        views.tvError.setOnClickListener(new ClickListener(this, 1));
        RecyclerView.Adapter adapter = new MailBoxListAdapter(items, getChildFragmentManager(), this);
        views.recyclerView.setItemAnimator(null);
        views.recyclerView.setAdapter(adapter);
        ActivityRefs.noteSource = this;
        ResultExtensionsKt.runOnIo(new PageLoadTask(this, 0));
    }

    /** Loads the first page again. */
    public void onRetry() {
        ((MailListBinding) binding).tvError.setVisibility(android.view.View.GONE);
        ResultExtensionsKt.runOnIo(new PageLoadTask(this, 0));
    }

    public Activity getHostActivity() {
        FragmentActivity activity = getActivity();
        return activity;
    }

    /** The guide's close button: it stays closed from now on. */
    public void closeGuide() {
        guidePrefs().edit().putBoolean(KEY_GUIDE_CLOSED, true).apply();
        showHeader = false;
        pendingRemoveGuide = true;
        new PageLoadTask(this, 1).invoke();
    }

    private SharedPreferences guidePrefs() {
        return requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroyView() {
        if (ActivityRefs.noteSource == this) {
            ActivityRefs.noteSource = null;
        }
        super.onDestroyView();
    }
}
