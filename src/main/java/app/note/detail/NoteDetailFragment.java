/*
 * Shows one note's details in a binding-based fragment: title, abstract, author, word count,
 * dates, reading progress, source link and tags. During listener setup it requests the note detail
 * from NoteApi through the ReaderRepositoryHolder view model and observes the result.
 * NoteInfoBinder then fills the views and attaches InfoClickListener handlers for the source link,
 * progress reset and tag editing. showTags is the one place that rebuilds the tag chips, for both
 * loaded details and tags picked in the tag picker. Every binding access goes through
 * checkNotNull, so these methods expect the view to exist.
 */
package app.note.detail;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.LiveData;

import app.note.api.NoteApi;

import binding.FragmentNoteDetailBinding;

import androidx.viewbinding.ViewBinding;

import app.home.callbacks.CallbackWrapper;

import androidx.core.content.ContextCompat;

import coroutine.context.AtomicHelper;

import search.SearchCompanion;

import app.home.ui.CreationExtrasSupplier;
import app.home.ui.ViewModelFactorySupplier;
import app.home.ui.ViewModelStoreProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import repository.ReaderRepository;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import stdlib.KotlinUtils;

import app.ui.base.BaseBindingFragment;

import viewmodel.ReaderRepositoryHolder;

import util.ViewUtils;

import views.ViewFinder;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;

import zone.xinzhi.app.home.view.FlowLayout;

public final class NoteDetailFragment extends BaseBindingFragment<FragmentNoteDetailBinding> {
    public static final SearchCompanion Companion = new SearchCompanion(20, 0);
    /**
     * Lazily yields the note id; initListeners and InfoClickListener read it and cast it to String
     * before each request.
     */
    public final LazyValue noteIdLazy;
    /**
     * Lazily resolved ReaderRepositoryHolder whose repository exposes the NoteApi used for this
     * screen's requests.
     */
    public final Lazy viewModel;

    public NoteDetailFragment() {
        // The owner producer returns this fragment. Wrapping it in a NONE-mode Lazy means it is
        // built once without synchronization, so the first access is expected on a single thread.
        Function0<NoteDetailFragment> ownerProducer = () -> this;
        Lazy ownerProducer2 = KotlinUtils.lazy(LazyThreadSafetyMode.NONE, ownerProducer);

        // createViewModelLazy does not build the view model here. It is created on the first
        // viewModel.getValue(), using the store, creation extras and factory supplied from the
        // owner above.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReaderRepositoryHolder.class), new ViewModelStoreProvider(ownerProducer2, 1), new CreationExtrasSupplier(ownerProducer2, 1), new ViewModelFactorySupplier(this, ownerProducer2, 1));
        this.noteIdLazy = new LazyValue(new Q_2(this, 11));
    }

    @Override // app.ui.base.BaseBindingFragment
    public FragmentNoteDetailBinding inflateBinding(LayoutInflater inflater) {
        KotlinUtils.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent and is not attached, so the binding holds a
        // detached view tree whose root is cast to NestedScrollView below.
        View view = inflater.inflate(2131427430, (ViewGroup) null, false);
        // id is updated before every lookup, so when a required child is missing the nested checks
        // fall through with id naming that child, and the exception below reports its resource
        // name.
        int id = 2131230891;
        // Some children are only checked for presence and are not kept in the binding; a missing
        // one still aborts inflation.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230891) != null) {
            id = 2131230915;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230915) != null) {
                id = 2131230919;
                ConstraintLayout clSource = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230919);
                if (clSource != null) {
                    id = 2131230922;
                    ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230922);
                    if (container != null) {
                        id = 2131231073;
                        FlowLayout flTags = (FlowLayout) ViewFinder.findChildViewById(view, 2131231073);
                        if (flTags != null) {
                            id = 2131231222;
                            LinearLayout llAbstract = (LinearLayout) ViewFinder.findChildViewById(view, 2131231222);
                            if (llAbstract != null) {
                                id = 2131231534;
                                TextView tvAbstract = (TextView) ViewFinder.findChildViewById(view, 2131231534);
                                if (tvAbstract != null) {
                                    id = 2131231535;
                                    if ((TextView) ViewFinder.findChildViewById(view, 2131231535) != null) {
                                        id = 2131231539;
                                        TextView tvAuthor = (TextView) ViewFinder.findChildViewById(view, 2131231539);
                                        if (tvAuthor != null) {
                                            id = 2131231541;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231541) != null) {
                                                id = 2131231547;
                                                TextView tvCollectDate = (TextView) ViewFinder.findChildViewById(view, 2131231547);
                                                if (tvCollectDate != null) {
                                                    id = 2131231589;
                                                    TextView tvProgress = (TextView) ViewFinder.findChildViewById(view, 2131231589);
                                                    if (tvProgress != null) {
                                                        id = 2131231590;
                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231590) != null) {
                                                            id = 2131231591;
                                                            TextView tvProgressReset = (TextView) ViewFinder.findChildViewById(view, 2131231591);
                                                            if (tvProgressReset != null) {
                                                                id = 2131231592;
                                                                TextView tvPublishDate = (TextView) ViewFinder.findChildViewById(view, 2131231592);
                                                                if (tvPublishDate != null) {
                                                                    id = 2131231606;
                                                                    TextView tvOrigin = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131231606);
                                                                    if (tvOrigin != null) {
                                                                        id = 2131231607;
                                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231607) != null) {
                                                                            id = 2131231616;
                                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231616) != null) {
                                                                                id = 2131231617;
                                                                                TextView tvEditTags = (TextView) ViewFinder.findChildViewById(view,
                                                                                        2131231617);
                                                                                if (tvEditTags != null) {
                                                                                    id = 2131231622;
                                                                                    TextView tvTitle = (TextView) ViewFinder.findChildViewById(view,
                                                                                            2131231622);
                                                                                    if (tvTitle != null) {
                                                                                        id = 2131231625;
                                                                                        TextView tvWordCount = (TextView) ViewFinder.findChildViewById(view,
                                                                                                2131231625);
                                                                                        if (tvWordCount != null) {
                                                                                            // Reached only when every required child was found;
                                                                                            // the root and the kept children are handed to the
                                                                                            // binding.
                                                                                            return new FragmentNoteDetailBinding((NestedScrollView) view, clSource,
                                                                                                    container, flTags, llAbstract, tvAbstract, tvAuthor,
                                                                                                    tvCollectDate, tvProgress, tvProgressReset, tvPublishDate, tvOrigin,
                                                                                                    tvEditTags, tvTitle, tvWordCount);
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
        // Reached when any lookup returned null. getResourceName turns the saved id into a
        // readable name for the error, and the thrown NullPointerException keeps the fragment from
        // using an incomplete binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.base.BaseBindingFragment
    public void initListeners() {
        ReaderRepositoryHolder holder = (ReaderRepositoryHolder) this.viewModel.getValue();

        String noteId = (String) this.noteIdLazy.getValue();

        // A null note id is rejected here, before any request is built.
        KotlinUtils.checkNotNullParameter(noteId, "noteId");
        ReaderRepository repository = holder.repository;
        // getNoteDetail's result is exposed as LiveData and observed with the fragment as
        // lifecycle owner, so values arrive only while the fragment is at least started, and
        // observation ends when it is destroyed.
        LiveData detailLiveData = KotlinUtils.asLiveData(((NoteApi) repository.noteApi).getNoteDetail(noteId));
        // NoteInfoBinder action 3 falls to its default branch, which treats each value as a
        // Result: success binds the details through action 2, and failure shows the message as a
        // toast.
        detailLiveData.observe(this, new CallbackWrapper(new NoteInfoBinder(this, 3), 9));
    }

    @Override // app.ui.base.BaseBindingFragment
    public void initView() {
        ViewBinding binding = this.binding;
        KotlinUtils.checkNotNull(binding);
        TextView tvAbstract = ((FragmentNoteDetailBinding) binding).tvAbstract;
        KotlinUtils.checkNotNullExpressionValue(tvAbstract, "tvAbstract");

        // Tapping the abstract runs NoteInfoBinder action 1, which lifts the line limit on
        // tvAbstract so the whole abstract becomes visible.
        ViewUtils.setOnClickAction(tvAbstract, new NoteInfoBinder(this, 1));
    }

    /**
     * Rebuilds the tag area from tag names. An empty list hides the FlowLayout and keeps the full
     * bottom padding; a non-empty list shows one rounded chip per name. Callers pass names rather
     * than TagItemBean objects, and NoteInfoBinder does that mapping.
     */
    public final void showTags(ArrayList<String> tags) {
        ViewBinding binding = this.binding;
        KotlinUtils.checkNotNull(binding);
        Context containerContext = ((FragmentNoteDetailBinding) binding).container.getContext();
        KotlinUtils.checkNotNullExpressionValue(containerContext, "getContext(...)");
        // All spacing is converted from dp to pixels with the container's context, so it scales
        // with screen density.
        int padding = (int) AtomicHelper.dpToPx(containerContext, 16);

        // When tags are present, the bottom padding is halved so the content sits closer to the
        // chips. Integer division truncates, so a 45 px padding gives a 22 px bottom.
        ViewBinding containerBinding = this.binding;
        KotlinUtils.checkNotNull(containerBinding);
        ((FragmentNoteDetailBinding) containerBinding).container.setPadding(padding, padding, padding, !tags.isEmpty() ? padding / 2 : padding);
        ViewBinding tagsBinding = this.binding;
        KotlinUtils.checkNotNull(tagsBinding);
        FlowLayout flTags = ((FragmentNoteDetailBinding) tagsBinding).flTags;
        KotlinUtils.checkNotNullExpressionValue(flTags, "flTags");

        // Visibility 0 and 8 are View.VISIBLE and View.GONE, so an empty list removes the tag area
        // from the layout rather than leaving blank space.
        flTags.setVisibility(!tags.isEmpty() ? 0 : 8);
        ViewBinding listBinding = this.binding;
        KotlinUtils.checkNotNull(listBinding);
        FlowLayout flTags2 = ((FragmentNoteDetailBinding) listBinding).flTags;

        // Existing chips are removed first, so calling this again after a tag edit replaces the
        // chips instead of appending duplicates.
        flTags2.removeAllViews();
        // The FlowLayout is limited to three rows; how chips beyond that limit are handled depends
        // on FlowLayout.
        flTags2.setMaxLines(3);
        for (String tag : tags) {
            // Each chip is inflated from its own layout without a parent; its layout params are
            // supplied when it is added below.
            View inflate = LayoutInflater.from(flTags2.getContext()).inflate(2131427568, (ViewGroup) null);
            // A new drawable is built for each chip, giving a filled background with 20 dp rounded
            // corners, because one Drawable instance keeps only a single set of bounds.
            GradientDrawable gradientDrawable = new GradientDrawable();

            gradientDrawable.setColor(ContextCompat.getColor(inflate.getContext(), 2131034163));
            Context context = inflate.getContext();
            KotlinUtils.checkNotNullExpressionValue(context, "getContext(...)");

            gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(context, 20));
            inflate.setBackground(gradientDrawable);
            ((TextView) inflate.findViewById(2131231616)).setText(tag);
            // Both dimensions wrap content (-2 is WRAP_CONTENT). The 8 dp right and bottom margins
            // space the chips along a row and between rows.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
            Context context2 = flTags2.getContext();
            KotlinUtils.checkNotNullExpressionValue(context2, "getContext(...)");

            marginLayoutParams.rightMargin = (int) AtomicHelper.dpToPx(context2, 8);
            Context context3 = flTags2.getContext();
            KotlinUtils.checkNotNullExpressionValue(context3, "getContext(...)");

            marginLayoutParams.bottomMargin = (int) AtomicHelper.dpToPx(context3, 8);
            flTags2.addView(inflate, marginLayoutParams);
        }
    }
}
