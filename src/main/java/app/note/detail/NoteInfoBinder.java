/*
 * Turns values delivered to the note detail screen into view updates on a NoteDetailFragment, with
 * the action chosen at construction. The detail flow passes a Result (default branch), then a
 * NoteDetailInfo (action 2), which fills every field and attaches InfoClickListener handlers.
 * Action 0 receives tags picked in the tag picker, and action 1 receives abstract taps. Every
 * branch returns Unit, as a Function1 callback.
 */
package app.note.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.FragmentNoteDetailBinding;

import androidx.viewbinding.ViewBinding;

import common.ArrayUtils;

import kotlin.jvm.functions.Function1;

import app.network.Result;

import reflect.internal.LambdaBase;

import kotlin.Unit;

import stdlib.KotlinUtils;
import kotlin.collections.CollectionsKt;

import text.StringUtils;

import kotlin.math.MathKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zone.xinzhi.app.home.data.NoteDetailInfo;
import zone.xinzhi.app.home.data.TagItemBean;

public final class NoteInfoBinder extends LambdaBase implements Function1 {
    public final int action;
    public final NoteDetailFragment fragment;

    public NoteInfoBinder(NoteDetailFragment fragment, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    // action: 0 shows picked tags, 1 expands the abstract, 2 binds the note details, other values handle the detail result
    @Override // functions.Action1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                List list = (List) obj;
                KotlinUtils.checkNotNullParameter(list, "it");
                // The TagItemBean list is mapped to names because showTags draws strings. The
                // ArrayList is presized with collectionSizeOrDefault, which uses the collection's
                // size, or 10 for other iterables.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((TagItemBean) it.next()).getName());
                }
                this.fragment.showTags(arrayList);
                return unit;
            }
            case 1: {
                // The tapped view is only null-checked. Integer.MAX_VALUE removes the line cap so
                // the full abstract shows.
                KotlinUtils.checkNotNullParameter((View) obj, "it");
                ViewBinding binding = this.fragment.binding;
                KotlinUtils.checkNotNull(binding);
                ((FragmentNoteDetailBinding) binding).tvAbstract.setMaxLines(Integer.MAX_VALUE);
                return unit;
            }
            case 2: {
                NoteDetailInfo info = (NoteDetailInfo) obj;
                KotlinUtils.checkNotNullParameter(info, "it");
                // With no view (getView() returns null) the whole update is skipped, so the
                // binding is never touched after the view is gone.
                if (this.fragment.getView() != null) {
                    List tagList = info.getTagList();
                    // A null tag list leaves the chips as they were; an empty list still calls
                    // showTags, which hides the tag area.
                    if (tagList != null) {
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(tagList, 10));
                        Iterator it2 = tagList.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((TagItemBean) it2.next()).getName());
                        }
                        this.fragment.showTags(arrayList2);
                    }

                    ViewBinding binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    ((FragmentNoteDetailBinding) binding).tvTitle.setText(info.getTitle());
                    String noteAbstract = info.getNoteAbstract();
                    // A null or empty abstract hides the whole abstract block. Otherwise the text
                    // is set and the block is made visible, so the block's state always matches
                    // the current info.
                    if (noteAbstract == null || noteAbstract.length() == 0) {
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        LinearLayout llAbstract = ((FragmentNoteDetailBinding) binding).llAbstract;
                        KotlinUtils.checkNotNullExpressionValue(llAbstract, "llAbstract");
                        llAbstract.setVisibility(8);
                    } else {
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        ((FragmentNoteDetailBinding) binding).tvAbstract.setText(info.getNoteAbstract());
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        LinearLayout llAbstract2 = ((FragmentNoteDetailBinding) binding).llAbstract;
                        KotlinUtils.checkNotNullExpressionValue(llAbstract2, "llAbstract");
                        llAbstract2.setVisibility(0);
                    }

                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    // A missing author is shown as "-" inside the formatted string resource.
                    String author = info.getAuthor();
                    ((FragmentNoteDetailBinding) binding).tvAuthor.setText(this.fragment.requireContext().getString(2131820871, author == null ? "-" : author));

                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    TextView textView = ((FragmentNoteDetailBinding) binding).tvWordCount;
                    Context context = this.fragment.requireContext();
                    Object[] objArr = new Object[1];
                    long wordNumber = info.getWordNumber();
                    // Groups digits by thousands, so a word count of 1234567 becomes 1,234,567 in
                    // an English locale.
                    String format = new DecimalFormat("#,###").format(wordNumber);
                    KotlinUtils.checkNotNullExpressionValue(format, "format(...)");
                    objArr[0] = format;
                    textView.setText(context.getString(2131820879, objArr));

                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    // Dates arrive as strings holding a number. A null or empty value shows "-",
                    // and a non-numeric one makes Long.parseLong throw NumberFormatException.
                    String publishDate = info.getPublishDate();
                    ((FragmentNoteDetailBinding) binding).tvPublishDate.setText(this.fragment.requireContext().getString(2131820877, publishDate != null && !StringUtils.isEmpty(publishDate) ? ArrayUtils.formatDate(Long.parseLong(publishDate)) : "-"));
                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    TextView textView2 = ((FragmentNoteDetailBinding) binding).tvCollectDate;
                    Context context2 = this.fragment.requireContext();
                    // The collect date follows the same rule as the publish date.
                    String collectDate = info.getCollectDate();
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = collectDate != null && !StringUtils.isEmpty(collectDate) ? ArrayUtils.formatDate(Long.parseLong(collectDate)) : "-";
                    textView2.setText(context2.getString(2131820873, objArr2));

                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    // With no reading time recorded (a duration of zero or less), only the rounded
                    // progress is shown. Otherwise the formatted duration is added too; for
                    // example, a progress of 42.6 shows as 43.
                    if (info.getReadingDuration() <= 0) {
                        ((FragmentNoteDetailBinding) binding).tvProgress.setText(this.fragment.requireContext().getString(2131820876, new Object[]{Integer.valueOf(MathKt.roundToInt(info.getReadProgress()))}));
                    } else {
                        ((FragmentNoteDetailBinding) binding).tvProgress.setText(this.fragment.requireContext().getString(2131820875, Integer.valueOf(MathKt.roundToInt(info.getReadProgress())), ArrayUtils.formatDuration(info.getReadingDuration())));
                    }

                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    TextView textView3 = ((FragmentNoteDetailBinding) binding).tvProgressReset;
                    KotlinUtils.checkNotNullExpressionValue(textView3, "tvProgressReset");
                    // The reset link appears only when there is reading time to reset, matching
                    // the choice of progress text above.
                    textView3.setVisibility(info.getReadingDuration() <= 0 ? 8 : 0);
                    String origin = info.getOrigin();
                    // A null or empty origin hides the source row, and no click listener is
                    // attached to tvOrigin in that case.
                    if (origin == null || origin.length() == 0) {
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        ConstraintLayout clSource = ((FragmentNoteDetailBinding) binding).clSource;
                        KotlinUtils.checkNotNullExpressionValue(clSource, "clSource");
                        clSource.setVisibility(8);
                    } else {
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        ((FragmentNoteDetailBinding) binding).tvOrigin.setText(info.getOrigin());
                        // Clicking the origin opens it through InfoClickListener action 0.
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        ((FragmentNoteDetailBinding) binding).tvOrigin.setOnClickListener(new InfoClickListener(this.fragment, info, 0));
                        binding = this.fragment.binding;
                        KotlinUtils.checkNotNull(binding);
                        ConstraintLayout clSource2 = ((FragmentNoteDetailBinding) binding).clSource;
                        KotlinUtils.checkNotNullExpressionValue(clSource2, "clSource");
                        clSource2.setVisibility(0);
                    }

                    // setOnClickListener replaces earlier listeners, so the reset and tag-edit
                    // buttons always act on the info from the latest bind. The reset listener is
                    // set even while the reset link is hidden.
                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    ((FragmentNoteDetailBinding) binding).tvProgressReset.setOnClickListener(new InfoClickListener(this.fragment, info, 1));
                    binding = this.fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    ((FragmentNoteDetailBinding) binding).tvEditTags.setOnClickListener(new InfoClickListener(this.fragment, info, 2));
                }
                return unit;
            }
            default: {
                Result result = (Result) obj;
                // On success the payload goes to a fresh binder with action 2; on failure the
                // message goes to TextActions.textInstance, which shows it as a toast.
                result.handleSuccess(new NoteInfoBinder(this.fragment, 2));
                result.handleFailure(TextActions.textInstance);
                return unit;
            }
        }
    }
}
