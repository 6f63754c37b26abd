/*
 * Fetches the profile screen's statistics and renders them into the fragment's ProfileBinding,
 * with kind selecting the step. Kind 2 loads today's reading figures into todayItem, then queues
 * kind 1 through runOnFragmentActivity to show counts and time. Kinds other than 0 to 3 load the
 * heat map and the MINE tags into tagList and itemList, then queue kind 3 to draw the days text,
 * heat map and tag chips. Fragment fields are the only hand-off between a fetch step and its
 * render step. Kind 0 instead makes invoke return a new MainMenuItemClickListener.
 */
package app.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import avatar.ApiProvider;

import androidx.viewbinding.ViewBinding;

import lazy.LazyValue;
import kotlin.Unit;

import binding.ProfileBinding;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import app.ui.listener.ClickListener;

import app.result.ResultExtensionsKt;

import checks.NullChecks;

import search.SearchCompanion;

import app.account.login.UserSession;

import app.net.api.HomeStatisticsApi;

import coroutine.context.AtomicHelper;

import kotlin.math.MathKt;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;

import zone.xinzhi.app.account.User;
import zone.xinzhi.app.account.UserInfo;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.model.park.TodayItemBean;

public final class ProfileRefreshLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileRefreshLambda(ProfileFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Runs the step for the current kind. invoke never sends kind 0 here; a direct call with kind
     * 0 falls into the default fetch branch.
     */
    public final void refreshUi() {
        switch (this.kind) {
            case 2:
                // The result is unwrapped against the fragment's activity, which is null if the
                // fragment is detached. Kind 1 renders only when todayItem is not null.
                this.fragment.todayItem = (TodayItemBean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((HomeStatisticsApi) ApiProvider.statisticsApi.getValue()).getTodayReading()), this.fragment.getActivity());
                // A fresh kind 1 instance does the rendering, so this fetch step never touches the
                // views.
                ResultExtensionsKt.runOnFragmentActivity(this.fragment, new ProfileRefreshLambda(this.fragment, 1));
                return;
            case 3: {
                ProfileFragment profileFragment = this.fragment;
                SearchCompanion searchCompanion = ProfileFragment.Companion;
                profileFragment.getClass();
                // The user comes from the stored session. With no user, neither the days text nor
                // the heat map is updated, even if tagList was loaded.
                UserInfo userInfo = UserSession.getUserInfo();
                User user = userInfo != null ? userInfo.getUser() : null;
                if (user != null) {
                    ViewBinding daysBinding = profileFragment.binding;
                    NullChecks.checkNotNull(daysBinding);
                    ProfileBinding daysProfileBinding = (ProfileBinding) daysBinding;
                    String daysText = profileFragment.getString(2131820572, String.valueOf(user.getDays()));
                    daysProfileBinding.recordDaysText.setText(daysText);
                    // A null tagList leaves the heat map as it was.
                    if (profileFragment.tagList != null) {
                        ViewBinding heatMapBinding = profileFragment.binding;
                        NullChecks.checkNotNull(heatMapBinding);
                        ProfileBinding heatMapProfileBinding = (ProfileBinding) heatMapBinding;
                        heatMapProfileBinding.heatMapView.setData(profileFragment.tagList);
                    }
                }
                Activity activity = profileFragment.getActivity();
                // With no activity there is nothing to inflate chips from, so the tag section is
                // left as it was.
                if (activity != null) {
                    ArrayList list = profileFragment.itemList;
                    // A missing or empty list hides the whole tag section with GONE (8) rather
                    // than showing old chips.
                    if (list == null || list.size() == 0) {
                        ViewBinding hiddenBinding = profileFragment.binding;
                        NullChecks.checkNotNull(hiddenBinding);
                        ProfileBinding hiddenProfileBinding = (ProfileBinding) hiddenBinding;
                        hiddenProfileBinding.tagLayout.setVisibility(8);
                    } else {
                        ViewBinding visibleBinding = profileFragment.binding;
                        NullChecks.checkNotNull(visibleBinding);
                        ProfileBinding visibleProfileBinding = (ProfileBinding) visibleBinding;
                        visibleProfileBinding.tagLayout.setVisibility(0);
                        ViewBinding clearBinding = profileFragment.binding;
                        NullChecks.checkNotNull(clearBinding);
                        ProfileBinding clearProfileBinding = (ProfileBinding) clearBinding;
                        // Existing chips are removed first, so repeated refreshes do not stack
                        // duplicates. The layout then shows at most three lines.
                        clearProfileBinding.tagLayout.removeAllViews();
                        ViewBinding linesBinding = profileFragment.binding;
                        NullChecks.checkNotNull(linesBinding);
                        ProfileBinding linesProfileBinding = (ProfileBinding) linesBinding;
                        linesProfileBinding.tagLayout.setMaxLines(3);
                        for (TagItemBean tagItemBean : (ArrayList<TagItemBean>) list) {
                            View viewInflate = activity.getLayoutInflater().inflate(2131427566, null, false);
                            // Id of the first required child view found missing
                            int missingId = 2131230922;
                            // The three children are checked in order, and missingId moves past
                            // each one found, so on failure it names the first absent view. For
                            // example, if only the image is missing, missingId still holds the
                            // image's id when the loop throws.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(viewInflate, 2131230922);
                            if (constraintLayout != null) {
                                missingId = 2131231176;
                                if ((ImageView) ViewFinder.findChildViewById(viewInflate, 2131231176) != null) {
                                    missingId = 2131231616;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131231616);
                                    if (textView != null) {
                                        // The inflated root is itself the chip added to the
                                        // layout, so the item layout's root must be a CardView or
                                        // this cast throws.
                                        CardView cardView = (CardView) viewInflate;
                                        textView.setText(tagItemBean.getName());
                                        // Only the inner ConstraintLayout gets the click listener,
                                        // which carries this tag item.
                                        constraintLayout.setOnClickListener(new ClickListener(activity, 7, tagItemBean));
                                        ViewBinding itemBinding = profileFragment.binding;
                                        NullChecks.checkNotNull(itemBinding);
                                        ProfileBinding itemProfileBinding = (ProfileBinding) itemBinding;
                                        // Each chip is wrap content wide (-2) and 40 dp tall, with
                                        // 8 dp right and bottom margins. Each converted value is
                                        // rounded to whole pixels.
                                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, MathKt.roundToInt(AtomicHelper.dpToPx(activity, 40)));
                                        marginLayoutParams.rightMargin = MathKt.roundToInt(AtomicHelper.dpToPx(activity, 8));
                                        marginLayoutParams.bottomMargin = MathKt.roundToInt(AtomicHelper.dpToPx(activity, 8));
                                        itemProfileBinding.tagLayout.addView(cardView, marginLayoutParams);
                                        continue;
                                    }
                                }
                            }
                            String resourceName = viewInflate.getResources().getResourceName(missingId);
                            // A missing child aborts the loop with NullPointerException naming
                            // that view's resource. Chips already added stay, and later tags are
                            // not drawn.
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
                return;
            }
            case 1: {
                ProfileFragment profileFragment = this.fragment;
                // Nothing is rendered if the today fetch produced no item.
                TodayItemBean todayItemBean = profileFragment.todayItem;
                if (todayItemBean != null) {
                    ViewBinding readBinding = profileFragment.binding;
                    NullChecks.checkNotNull(readBinding);
                    ProfileBinding readProfileBinding = (ProfileBinding) readBinding;
                    String readText = profileFragment.getString(2131820670, String.valueOf(todayItemBean.getReadCount()));
                    readProfileBinding.readCountText.setText(readText);
                    ViewBinding noteBinding = profileFragment.binding;
                    NullChecks.checkNotNull(noteBinding);
                    ProfileBinding noteProfileBinding = (ProfileBinding) noteBinding;
                    String noteText = profileFragment.getString(2131820671, String.valueOf(todayItemBean.getNoteCount()));
                    noteProfileBinding.noteCountText.setText(noteText);
                    ViewBinding timeBinding = profileFragment.binding;
                    NullChecks.checkNotNull(timeBinding);
                    ProfileBinding timeProfileBinding = (ProfileBinding) timeBinding;
                    int readTime = todayItemBean.getReadTime();
                    // Under 60 seconds shows whole seconds, under 3600 shows minutes to one
                    // decimal, otherwise hours to one decimal. For example, 45 gives "45 秒", 90
                    // gives "1.5分钟", 5400 gives "1.5小时", and 3599 rounds to "60.0分钟".
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    String timeText = readTime < 60 ? readTime + " 秒"
                            : readTime < 3600
                            ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(readTime / 60.0f)}, 1)).concat("分钟")
                            : String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf((readTime / 60.0f) / 60.0f)}, 1)).concat("小时");
                    timeProfileBinding.readTimeText.setText(timeText);
                }
                return;
            }
            default: {
                ProfileFragment profileFragment = this.fragment;
                LazyValue lazyValue = ApiProvider.statisticsApi;
                // Both calls use the same statistics API from ApiProvider. itemList requests the
                // tags of the MINE tab.
                profileFragment.tagList = (ArrayList) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((HomeStatisticsApi) lazyValue.getValue()).getHeatMap()), profileFragment.getActivity());
                profileFragment.itemList = (ArrayList) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((HomeStatisticsApi) lazyValue.getValue()).listTabTags("MINE")), profileFragment.getActivity());
                // Rendering is queued as kind 3 only after both lists are stored, so it sees the
                // two new values together.
                ResultExtensionsKt.runOnFragmentActivity(profileFragment, new ProfileRefreshLambda(profileFragment, 3));
                return;
            }
        }
    }

    @Override // functions.Action0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 is a factory, not a refresh. It returns a menu listener bound to the
                // hosting activity and this fragment's child fragment manager. requireActivity
                // throws if the fragment is detached.
                return new MainMenuItemClickListener(this.fragment.requireActivity(), this.fragment.getChildFragmentManager());
            case 1:
                // Kinds 1, 2, 3 and every other kind all delegate to refreshUi and return Unit.
                refreshUi();
                return unit;
            case 2:
                refreshUi();
                return unit;
            case 3:
                refreshUi();
                return unit;
            default:
                refreshUi();
                return unit;
        }
    }
}
