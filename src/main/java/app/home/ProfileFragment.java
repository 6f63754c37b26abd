/*
 * Runs a profile screen: it binds a fixed set of views, wires their click, inset and scroll
 * handlers, fills in the signed-in user's name, day count and avatar, and renders an avatar
 * background sized to the screen. The binding field must be set before initView, initListeners,
 * loadAvatar or onScrollChange run, since each reads it through a null check that throws.
 * loadAvatar builds two keys through buildImageKey, checks lastBitmapKey and BackgroundCache, and
 * otherwise enqueues a Coil request. Scrolling swaps a big and a small avatar card with a paired
 * animation, and currentAnimator lets only one swap run at a time.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingFragment;

import binding.ProfileBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

import search.SearchCompanion;

import callback.DelayedLoadRunnable;

import kotlin.jvm.functions.Function0;

import data.BackgroundCache;

import app.ui.callbacks.DispatchCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.account.login.UserSession;

import kotlin.Pair;

import app.result.BlockRunnable;
import app.result.ResultExtensionsKt;

import app.task.DispatchTask;

import common.ArrayUtils;

import views.ViewFinder;

import util.ViewUtils;

import java.security.MessageDigest;
import java.util.ArrayList;

import zone.xinzhi.app.R;
import zone.xinzhi.app.account.User;
import zone.xinzhi.app.account.UserInfo;
import zone.xinzhi.app.home.view.FlowLayout;
import zone.xinzhi.app.model.park.TodayItemBean;
import zone.xinzhi.app.ui.park.HeatMapView;

/**
 * Profile fragment that registers itself as the scroll listener of its own ScrollView, so
 * scrolling drives the card swap in onScrollChange. Its state is the measured scroll threshold,
 * the running swap animator, the last rendered background key and the pending Coil request, all
 * read and written only by the methods in this class.
 */
public final class ProfileFragment extends BaseBindingFragment<ProfileBinding> implements View.OnScrollChangeListener {
    public static final SearchCompanion Companion = new SearchCompanion(25, 0);

    /**
     * This is final and true, so loadAvatar always checks lastBitmapKey and the bitmap
     * cache before starting a network load.
     */
    public final boolean cacheEnabled = true;
    /**
     * Holds the shared BackgroundCache instance. The lookups in this class call BackgroundCache's
     * static load and cacheKey methods.
     */
    public final BackgroundCache imageUtil = BackgroundCache.INSTANCE;
    /**
     * Duration in milliseconds shared by both directions of the card swap, so the big-to-small and
     * small-to-big animations always take equally long.
     */
    public final long animDuration = 250;

    /**
     * Pixel form of 32dp, set in initView. Until initView runs it is 0, so in that window any
     * downward scroll past 0 counts as past the threshold.
     */
    public float scrollThreshold;
    /**
     * Handle returned by Coil's enqueue for the latest network avatar load. Each new load
     * overwrites it.
     */
    public Disposable avatarDisposable;
    /**
     * Set right after a card swap starts. While it is non-null, onScrollChange starts no new swap
     * in either direction, so two swaps never overlap.
     */
    public AnimatorSet currentAnimator;
    public TodayItemBean todayItem;
    /**
     * Compared with the big-image key in loadAvatar. A match skips the whole render.
     */
    public String lastBitmapKey;

    public ArrayList itemList;
    public ArrayList tagList;

    /**
     * Inflates the profile layout and looks up every required child by id, one after another,
     * building a ProfileBinding only if every lookup succeeds. The first missing view ends the
     * chain and leads to the exception at the bottom, whose message names that view.
     */
    @Override
    public ProfileBinding inflateBinding(LayoutInflater layoutInflater) {
        // A null inflater throws here, before anything is inflated.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflates with no parent and attachToRoot false, so the root comes back detached and the
        // host attaches it later.
        View rootView = layoutInflater.inflate(2131427432, null, false);
        // resId is updated just before each lookup, so when a lookup returns null it still holds
        // that view's id. For example, if cl_link is absent, the chain stops with resId equal to
        // R.id.cl_link and the message names cl_link.
        int resId = R.id.cl_import;
        ConstraintLayout clImport = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.cl_import);
        if (clImport != null) {
            resId = R.id.cl_link;
            ConstraintLayout clLink = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.cl_link);
            if (clLink != null) {
                // The root is cast only after two lookups have succeeded. If the inflated root is
                // not a ConstraintLayout, this throws ClassCastException rather than the
                // missing-view exception.
                ConstraintLayout root = (ConstraintLayout) rootView;
                resId = R.id.cl_plugin;
                ConstraintLayout clPlugin = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.cl_plugin);
                if (clPlugin != null) {
                    resId = R.id.cl_pro;
                    ConstraintLayout clPro = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.cl_pro);
                    if (clPro != null) {
                        resId = R.id.cl_settings;
                        ConstraintLayout clSettings = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.cl_settings);
                        if (clSettings != null) {
                            resId = R.id.card_big;
                            CardView cardBig = (CardView) ViewFinder.findViewById(rootView, R.id.card_big);
                            if (cardBig != null) {
                                resId = R.id.card_small;
                                CardView cardSmall = (CardView) ViewFinder.findViewById(rootView, R.id.card_small);
                                if (cardSmall != null) {
                                    resId = R.id.fcv_date;
                                    FragmentContainerView fcvDate = (FragmentContainerView) ViewFinder.findViewById(rootView, R.id.fcv_date);
                                    if (fcvDate != null) {
                                        resId = R.id.flow_tags;
                                        FlowLayout flowTags = (FlowLayout) ViewFinder.findViewById(rootView, R.id.flow_tags);
                                        if (flowTags != null) {
                                            resId = R.id.fl_plugin;
                                            FrameLayout flPlugin = (FrameLayout) ViewFinder.findViewById(rootView, R.id.fl_plugin);
                                            if (flPlugin != null) {
                                                resId = R.id.hp_today;
                                                HeatMapView hpToday = (HeatMapView) ViewFinder.findViewById(rootView, R.id.hp_today);
                                                if (hpToday != null) {
                                                    resId = R.id.iv_arrow_1;
                                                    ImageView ivArrow1 = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_arrow_1);
                                                    if (ivArrow1 != null) {
                                                        resId = R.id.iv_arrow_2;
                                                        ImageView ivArrow2 = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_arrow_2);
                                                        if (ivArrow2 != null) {
                                                            resId = R.id.iv_arrow_3;
                                                            ImageView ivArrow3 = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_arrow_3);
                                                            if (ivArrow3 != null) {
                                                                resId = R.id.iv_avatar_big;
                                                                ImageView ivAvatarBig = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_avatar_big);
                                                                if (ivAvatarBig != null) {
                                                                    resId = R.id.iv_avatar_small;
                                                                    ImageView ivAvatarSmall = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_avatar_small);
                                                                    if (ivAvatarSmall != null) {
                                                                        resId = R.id.iv_plugin;
                                                                        ImageView ivPlugin = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_plugin);
                                                                        if (ivPlugin != null) {
                                                                            resId = R.id.iv_pro;
                                                                            ImageView ivPro = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_pro);
                                                                            if (ivPro != null) {
                                                                                resId = R.id.iv_settings;
                                                                                ImageView ivSettings = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_settings);
                                                                                if (ivSettings != null) {
                                                                                    resId = R.id.iv_tags;
                                                                                    ImageView ivTags = (ImageView) ViewFinder.findViewById(rootView, R.id.iv_tags);
                                                                                    if (ivTags != null) {
                                                                                        resId = R.id.scroll_view;
                                                                                        ScrollView scrollView = (ScrollView) ViewFinder.findViewById(rootView, R.id.scroll_view);
                                                                                        if (scrollView != null) {
                                                                                            resId = R.id.t_day;
                                                                                            TextView tDay = (TextView) ViewFinder.findViewById(rootView, R.id.t_day);
                                                                                            if (tDay != null) {
                                                                                                resId = R.id.tv_days;
                                                                                                TextView tvDays = (TextView) ViewFinder.findViewById(rootView, R.id.tv_days);
                                                                                                if (tvDays != null) {
                                                                                                    resId = R.id.tv_custom;
                                                                                                    TextView tvCustom = (TextView) ViewFinder.findViewById(rootView, R.id.tv_custom);
                                                                                                    if (tvCustom != null) {
                                                                                                        resId = R.id.tv_level;
                                                                                                        TextView tvLevel = (TextView) ViewFinder.findViewById(rootView, R.id.tv_level);
                                                                                                        if (tvLevel != null) {
                                                                                                            resId = R.id.tv_points;
                                                                                                            TextView tvPoints = (TextView) ViewFinder.findViewById(rootView, R.id.tv_points);
                                                                                                            if (tvPoints != null) {
                                                                                                                resId = R.id.tv_topic_tag;
                                                                                                                TextView tvTopicTag = (TextView) ViewFinder.findViewById(rootView, R.id.tv_topic_tag);
                                                                                                                if (tvTopicTag != null) {
                                                                                                                    resId = R.id.tv_tags;
                                                                                                                    TextView tvTags = (TextView) ViewFinder.findViewById(rootView, R.id.tv_tags);
                                                                                                                    if (tvTags != null) {
                                                                                                                        resId = R.id.tv_user_name;
                                                                                                                        TextView tvUserName = (TextView) ViewFinder.findViewById(rootView, R.id.tv_user_name);
                                                                                                                        if (tvUserName != null) {
                                                                                                                            // Only the views passed here are stored in the
                                                                                                                            // binding; the other lookups in the chain act only
                                                                                                                            // as presence checks. The argument order must match
                                                                                                                            // ProfileBinding's constructor exactly, because many
                                                                                                                            // arguments share a type and a swap would still
                                                                                                                            // compile.
                                                                                                                            return new ProfileBinding(
                                                                                                                                    root,
                                                                                                                                    clImport,
                                                                                                                                    clLink,
                                                                                                                                    clPlugin,
                                                                                                                                    clSettings,
                                                                                                                                    cardBig,
                                                                                                                                    cardSmall,
                                                                                                                                    flowTags,
                                                                                                                                    flPlugin,
                                                                                                                                    hpToday,
                                                                                                                                    ivAvatarBig,
                                                                                                                                    ivAvatarSmall,
                                                                                                                                    ivPro,
                                                                                                                                    ivSettings,
                                                                                                                                    ivTags,
                                                                                                                                    scrollView,
                                                                                                                                    tvDays,
                                                                                                                                    tvCustom,
                                                                                                                                    tvLevel,
                                                                                                                                    tvPoints,
                                                                                                                                    tvTopicTag,
                                                                                                                                    tvTags,
                                                                                                                                    tvUserName);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id held in resId
        // into its readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId))
        );
    }

    /**
     * Sets up the view once the binding exists. It computes the scroll threshold, installs the
     * window-inset listener on the root and registers click handlers on the settings, tags,
     * plugin, link, pro, custom and import views. Every access re-reads this.binding and
     * null-checks it, so the method throws if the binding has been cleared.
     */
    @Override
    public void initView() {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 32dp is scaled by the screen density. For
        // example, at density 2.75 the threshold becomes 32 × 2.75 = 88 pixels.
        this.scrollThreshold = TypedValue.applyDimension(
                1,
                32.0f,
                this.getResources().getDisplayMetrics()
        );

        ProfileBinding binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // The root's window insets are routed to a DispatchCallback bound to this fragment with
        // selector 6.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new DispatchCallback(this, 6));

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // The settings icon and the settings row share one listener class, bound to this fragment
        // and told apart by selectors 0 and 1.
        binding.ivSettings.setOnClickListener(new FragmentClickListener(this, 0));

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.clSettings.setOnClickListener(new FragmentClickListener(this, 1));

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // Passing this fragment is what connects scrolling of this view to onScrollChange below.
        binding.scrollView.setOnScrollChangeListener(this);

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView ivTags = binding.ivTags;
        Intrinsics.checkNotNullExpressionValue(ivTags, "ivTags");
        // The tag, pro and custom views get shared static TagClickLambda handlers that hold no
        // reference to this fragment.
        ViewUtils.setClickListener(ivTags, TagClickLambda.first);

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvTags = binding.tvTags;
        Intrinsics.checkNotNullExpressionValue(tvTags, "tvTags");
        ViewUtils.setClickListener(tvTags, TagClickLambda.second);

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout clPlugin = binding.clPlugin;
        Intrinsics.checkNotNullExpressionValue(clPlugin, "clPlugin");
        // The plugin, link and import rows get NavClickLambda handlers bound to this fragment,
        // with selectors 2, 1 and 0.
        ViewUtils.setClickListener(clPlugin, new NavClickLambda(this, 2));

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout clLink = binding.clLink;
        Intrinsics.checkNotNullExpressionValue(clLink, "clLink");
        ViewUtils.setClickListener(clLink, new NavClickLambda(this, 1));

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView ivPro = binding.ivPro;
        Intrinsics.checkNotNullExpressionValue(ivPro, "ivPro");
        ViewUtils.setClickListener(ivPro, TagClickLambda.third);

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvCustom = binding.tvCustom;
        Intrinsics.checkNotNullExpressionValue(tvCustom, "tvCustom");
        ViewUtils.setClickListener(tvCustom, TagClickLambda.fourth);

        binding = (ProfileBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout clImport = binding.clImport;
        Intrinsics.checkNotNullExpressionValue(clImport, "clImport");
        ViewUtils.setClickListener(clImport, new NavClickLambda(this, 0));
    }

    /**
     * Fills the header from the current session: both avatar images, the formatted user name and
     * the formatted day count.
     */
    @Override
    public void initListeners() {
        // With no session info or no user, nothing is written, and the views keep whatever the
        // layout gives them.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            User user = userInfo.getUser();
            if (user != null) {
                ProfileBinding binding = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                ImageView ivAvatarBig = binding.ivAvatarBig;
                Intrinsics.checkNotNullExpressionValue(ivAvatarBig, "ivAvatarBig");
                // Both avatar views load the same avatar address with the same flag, so the big
                // and small cards show one picture.
                ArrayUtils.loadImage(
                        ivAvatarBig,
                        user.getAvatar(),
                        true
                );

                binding = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                ImageView ivAvatarSmall = binding.ivAvatarSmall;
                Intrinsics.checkNotNullExpressionValue(ivAvatarSmall, "ivAvatarSmall");
                ArrayUtils.loadImage(
                        ivAvatarSmall,
                        user.getAvatar(),
                        true
                );

                binding = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                // The name is passed as a format argument of profile_user_name rather than set
                // directly, so the surrounding text comes from the string resource.
                binding.tvUserName.setText(
                        this.getString(
                                R.string.profile_user_name,
                                user.getName()
                        )
                );

                binding = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                // The day count is turned into text before formatting, so the resource receives a
                // string argument. For example, 12 days becomes "12".
                binding.tvDays.setText(
                        this.getString(
                                R.string.profile_days,
                                String.valueOf(user.getDays())
                        )
                );
            }
        }
    }

    /**
     * On every resume, hands two loading tasks to the shared executor, each wrapped in a
     * BlockRunnable.
     */
    @Override
    public void onResume() {
        // Android requires super.onResume to be called. It runs first, so the base class finishes
        // resuming before the tasks are queued.
        super.onResume();

        // Run both loading tasks on the background executor
        Function0[] tasks = {new ProfileRefreshLambda(this, 2), new ProfileRefreshLambda(this, 4)};
        // The bound of 2 is written out and must match the tasks array length. Adding a task to
        // the array without raising it would leave the new task unqueued.
        for (int i = 0; i < 2; i++) {
            Function0 task = tasks[i];
            // Each task is wrapped in a BlockRunnable with selector 3 before it reaches the shared
            // executor.
            ResultExtensionsKt.executor.execute(new BlockRunnable(task, 3));
        }
    }

    /**
     * Renders the avatar background for the current user. It measures the root and the plugin
     * frame, builds a big and a small cache key, and takes the first of four outcomes that
     * applies: skip when the big key matches lastBitmapKey, post a cached bitmap, report a key
     * error, or start a Coil download. When the root has not been measured yet, it reposts itself
     * through DelayedLoadRunnable instead.
     */
    public final void loadAvatar(int fromTop, int dayType) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            User user = userInfo.getUser();
            if (user != null) {
                // getContext is null once the fragment is detached. In that case the method
                // returns without touching the binding.
                Context context = this.getContext();
                if (context != null) {
                    ProfileBinding binding = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding);
                    int width = binding.root.getWidth();
                    binding = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding);
                    int height = binding.root.getHeight();
                    binding = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding);
                    // The plugin frame's height serves as the avatar size, and it becomes part of
                    // both cache keys along with the root's width and height.
                    int avatarSize = binding.flPlugin.getHeight();

                    // A dayType of 2 or more does nothing at all: no render and no delayed retry.
                    if (dayType < 2) {
                        // A zero width or height means layout has not run. That case skips to the
                        // delayed retry at the end instead of building keys from zero sizes.
                        if (width != 0 && height != 0) {
                            String avatar = user.getAvatar();
                            // An empty avatar address ends the call quietly, with no error posted
                            // and no retry.
                            if (!(avatar.length() == 0)) {
                                // The two keys differ only in the trailing type argument, "b" for
                                // big and "s" for small. They therefore change together whenever
                                // the avatar or any measured size changes.
                                String bigKey = buildImageKey(avatar, width, height, avatarSize, fromTop, "b");
                                String smallKey = buildImageKey(avatar, width, height, avatarSize, fromTop, "s");

                                // With a non-empty avatar, a key is null only when the MD5 step in
                                // buildImageKey threw. That path reports an error instead of
                                // loading.
                                if (bigKey != null && smallKey != null) {
                                    boolean enableCache = this.cacheEnabled;
                                    if (enableCache) {
                                        String lastKey = this.lastBitmapKey;
                                        // An equal big key means the same avatar at the same sizes
                                        // and offset was already rendered, so nothing is redone.
                                        if (lastKey != null && lastKey.equals(bigKey)) {
                                            return;
                                        }

                                        BackgroundCache imageUtil = this.imageUtil;
                                        imageUtil.getClass();

                                        Pair pair = BackgroundCache.load(context, bigKey, smallKey, false);
                                        // On a cache hit, the blurred bitmap (the pair's first value) and
                                        // its key are posted to the activity, and no network
                                        // request is made.
                                        if (pair != null) {
                                            Bitmap cachedBitmap = (Bitmap) pair.getFirst();
                                            ResultExtensionsKt.runOnFragmentActivity(this, new DispatchTask(ProfileFragment.this, bigKey, cachedBitmap, 12));
                                            return;
                                        }
                                    }

                                    // Coil's imageLoader(context) returns the loader shared for
                                    // that context, not a new one per call.
                                    ImageLoader imageLoader = Coil.imageLoader(context);

                                    ImageRequest.Builder request = new ImageRequest.Builder(context);
                                    request.data(user.getAvatar());

                                    // The target receives the measured sizes, the offset and both
                                    // keys computed above, so its result matches the keys checked
                                    // here.
                                    ImageLoadTarget imageBaseTarget = new ImageLoadTarget(this, context, width, height, avatarSize, fromTop, bigKey, smallKey);
                                    ImageRequest request2 = request
                                            .target(imageBaseTarget)
                                            .build();
                                    // Keeps the request handle. A later call overwrites it with
                                    // the newer request.
                                    this.avatarDisposable = imageLoader.enqueue(request2);
                                    return;
                                }

                                // Posted on the host activity through runOnFragmentActivity, like
                                // the cache-hit result.
                                ResultExtensionsKt.runOnFragmentActivity(this, AvatarIdErrorLambda.second);
                                return;
                            }
                            return;
                        }

                        // Retry path for an unmeasured root. The binding is null-checked again
                        // because the posting uses its root view.
                        ProfileBinding binding2 = (ProfileBinding) this.binding;
                        Intrinsics.checkNotNull(binding2);

                        // The runnable carries the same fromTop and dayType, so the retried call
                        // takes the same inputs once sizes are known.
                        Runnable runnable = new DelayedLoadRunnable(this, fromTop, dayType, 3);
                        // 首次打开时View的Width与Height可能为0，延迟后重试
                        binding2.root.postDelayed(runnable, 100L);
                    }
                }
            }
        }
    }

    /**
     * Turns the avatar address into a lowercase MD5 hex string and passes it, with the sizes and
     * the size type, to BackgroundCache.cacheKey. It returns null when the address is empty or
     * hashing fails, and loadAvatar treats that null as an error.
     */
    public String buildImageKey(String avatar, int width, int height, int avatarSize, int fromTop, String sizeType) {
        // A null avatar throws here, so null and empty input are handled differently: null throws,
        // empty returns null.
        Intrinsics.checkNotNullParameter(avatar, "<this>");
        String md5Hex = null;

        // An empty address skips hashing, md5Hex stays null, and the method returns null.
        if (!TextUtils.isEmpty(avatar)) {
            try {
                // The address is hashed as UTF-8 bytes, so non-ASCII addresses give the same key
                // on every device. Any exception from getInstance or digest is printed and leads
                // to a null result.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] result = digest.digest(avatar.getBytes(Charsets.UTF_8));

                String hex = "";
                Intrinsics.checkNotNull(result);
                byte[] hash = result;
                int length = result.length;

                for (int i = 0; i < length; ++i) {
                    byte it = hash[i];
                    // Masking with 255 treats the signed byte as 0..255. For example, byte -1
                    // becomes 255 and gives "ff"; without the mask, toHexString would give
                    // "ffffffff".
                    String temp = Integer.toHexString(it & 255);
                    // A single hex digit is padded so that every byte takes two characters. For
                    // example, byte 10 gives "a", which becomes "0a".
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }

                    // Appending 16 two-character pieces yields a 32-character digest string, so
                    // every key starts with a hash of fixed length.
                    hex = hex + temp;
                }

                md5Hex = hex;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String md5 = md5Hex;
        if (md5Hex == null) {
            return null;
        } else {
            BackgroundCache util = this.imageUtil;
            util.getClass();
            // cacheKey takes fromTop before avatarSize, the reverse of this method's parameter
            // order. Keep that order, since both are ints and swapping them would silently change
            // every key.
            return BackgroundCache.cacheKey(md5, width, height, fromTop, avatarSize, sizeType);
        }
    }

    /**
     * Swaps the avatar cards as the scroll view moves. Scrolling down past the threshold shrinks
     * and fades out the big card while the small one grows and fades in; scrolling up or holding
     * still below the threshold does the reverse. A swap starts only when no animator is recorded
     * and the small card's alpha shows that it is fully at the opposite end.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A positive difference means the content moved down. With a 88-pixel threshold, going
        // from 80 to 95 enters this branch, and 95 > 88 allows the swap.
        if (scrollY - oldScrollY > 0) {
            if ((float) scrollY > this.scrollThreshold && this.currentAnimator == null) {
                ProfileBinding binding = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                // The exact alpha of 0 confirms that the small card is fully hidden. Any partly
                // faded state starts nothing.
                if (binding.cardSmall.getAlpha() == 0.0F) {
                    AnimatorSet animatorSet = new AnimatorSet();

                    ProfileBinding binding1 = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ObjectAnimator scaleBigDownX = ObjectAnimator.ofFloat(
                            binding1.cardBig,
                            "scaleX",
                            new float[]{1.0F, 0.8F}
                    );

                    binding1 = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ObjectAnimator scaleBigDownY = ObjectAnimator.ofFloat(
                            binding1.cardBig,
                            "scaleY",
                            new float[]{1.0F, 0.8F}
                    );

                    binding1 = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ObjectAnimator alphaBigOut = ObjectAnimator.ofFloat(
                            binding1.cardBig,
                            "alpha",
                            new float[]{1.0F, 0.0F}
                    );

                    binding1 = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ObjectAnimator scaleSmallUpX = ObjectAnimator.ofFloat(
                            binding1.cardSmall,
                            "scaleX",
                            new float[]{0.8F, 1.0F}
                    );

                    binding1 = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ObjectAnimator scaleSmallUpY = ObjectAnimator.ofFloat(
                            binding1.cardSmall,
                            "scaleY",
                            new float[]{0.8F, 1.0F}
                    );

                    binding1 = (ProfileBinding) this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ObjectAnimator alphaSmallIn = ObjectAnimator.ofFloat(
                            binding1.cardSmall,
                            "alpha",
                            new float[]{0.0F, 1.0F}
                    );

                    // All six animators run together, so the big card's scale-down and fade-out
                    // line up with the small card's scale-up and fade-in over the same 250 ms.
                    animatorSet.playTogether(
                            new Animator[]{
                                    scaleBigDownX,
                                    scaleBigDownY,
                                    alphaBigOut,
                                    scaleSmallUpX,
                                    scaleSmallUpY,
                                    alphaSmallIn
                            }
                    );

                    animatorSet.setDuration(this.animDuration);
                    // Selector 1 marks the listener for the big-to-small direction; the reverse
                    // swap below uses selector 0.
                    animatorSet.addListener(new FragmentAnimatorListener(ProfileFragment.this, 1));
                    animatorSet.start();

                    // Recorded after start so that the null check above blocks further swaps while
                    // this one is in progress.
                    this.currentAnimator = animatorSet;
                }
            }
        } else if ((float) scrollY < this.scrollThreshold && this.currentAnimator == null) {
            ProfileBinding binding = (ProfileBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            // The reverse starts only from the exact end state of the forward swap, a small card
            // alpha of 1.
            if (binding.cardSmall.getAlpha() == 1.0F) {
                AnimatorSet set = new AnimatorSet();

                ProfileBinding binding1 = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding1);
                ObjectAnimator scaleSmallDownX = ObjectAnimator.ofFloat(
                        binding1.cardSmall,
                        "scaleX",
                        new float[]{1.0F, 0.8F}
                );

                binding1 = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding1);
                ObjectAnimator scaleSmallDownY = ObjectAnimator.ofFloat(
                        binding1.cardSmall,
                        "scaleY",
                        new float[]{1.0F, 0.8F}
                );

                binding1 = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding1);
                ObjectAnimator alphaSmallOut = ObjectAnimator.ofFloat(
                        binding1.cardSmall,
                        "alpha",
                        new float[]{1.0F, 0.0F}
                );

                binding1 = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding1);
                ObjectAnimator scaleBigUpX = ObjectAnimator.ofFloat(
                        binding1.cardBig,
                        "scaleX",
                        new float[]{0.8F, 1.0F}
                );

                binding1 = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding1);
                ObjectAnimator scaleBigUpY = ObjectAnimator.ofFloat(
                        binding1.cardBig,
                        "scaleY",
                        new float[]{0.8F, 1.0F}
                );

                binding1 = (ProfileBinding) this.binding;
                Intrinsics.checkNotNull(binding1);
                ObjectAnimator alphaBigIn = ObjectAnimator.ofFloat(
                        binding1.cardBig,
                        "alpha",
                        new float[]{0.0F, 1.0F}
                );

                // This mirrors the forward swap: the small card shrinks from 1 to 0.8 and fades
                // out while the big card grows from 0.8 to 1 and fades in.
                set.playTogether(
                        new Animator[]{
                                scaleSmallDownX,
                                scaleSmallDownY,
                                alphaSmallOut,
                                scaleBigUpX,
                                scaleBigUpY,
                                alphaBigIn
                        }
                );

                set.setDuration(this.animDuration);
                // Selector 0 marks the listener for the small-to-big direction.
                set.addListener(new FragmentAnimatorListener(ProfileFragment.this, 0));
                set.start();

                // Recording the set here blocks new swaps in either direction while it runs.
                this.currentAnimator = set;
            }
        }
    }

}
