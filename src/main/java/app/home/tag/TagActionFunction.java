/*
 * Serves as the callback for tag picker results, with kind choosing the branch in each method.
 * Kinds 1, 3, 5 and any value above 6 take a Result in handleEvent. There they register a new
 * instance of kind 0, 2, 4 or 6 for success, and kinds 1, 3 and the default also register a
 * ToastFunction sink for failure. Kind 0 adds a newly created tag, kind 2 appends loaded tags to
 * allTags, kind 4 shows the recommended tags and kind 6 confirms a saved update.
 */
package app.home.tag;

import kotlin.Unit;

import S2.v_2;

import binding.TagPickerBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.Result;

import coroutine.context.AtomicHelper;

import app.ui.ToastHelper;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.TagItemBean;

public final class TagActionFunction extends LambdaBase implements Function1 {
    public final int kind;
    public final TagPickerFragment owner;

    public TagActionFunction(TagPickerFragment tagPickerFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = tagPickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        TagPickerFragment tagPickerFragment = this.owner;
        switch (i) {
            case 0:
                // A created tag gets a chip, joins both allTags and checkedTags, hides the create
                // group (8 is GONE) and clears the input. The list is then refiltered with an
                // empty query and the checked tags are drawn again.
                TagItemBean tagItemBean = (TagItemBean) obj;
                v_2.r(tagItemBean, "tagItemBean");
                int i2 = TagPickerFragment.DEFAULT_INDEX;
                tagPickerFragment.addTagView(tagItemBean, false);
                tagPickerFragment.allTags.add(tagItemBean);
                tagPickerFragment.checkedTags.add(tagItemBean);
                androidx.viewbinding.ViewBinding viewBinding = tagPickerFragment.binding;
                v_2.o(viewBinding);
                Group group = ((TagPickerBinding) viewBinding).groupCreate;
                v_2.q(group, "groupCreate");
                group.setVisibility(8);
                androidx.viewbinding.ViewBinding viewBinding2 = tagPickerFragment.binding;
                v_2.o(viewBinding2);
                ((TagPickerBinding) viewBinding2).etTag.setText("");
                tagPickerFragment.filterTags("");
                tagPickerFragment.renderCheckedTags();
                return unit;
            case 1:
                handleEvent((Result) obj);
                return unit;
            case 2:
                renderRecommendTags((List) obj);
                return unit;
            case 3:
                handleEvent((Result) obj);
                return unit;
            case 4:
                renderRecommendTags((List) obj);
                return unit;
            case 5:
                handleEvent((Result) obj);
                return unit;
            // Kind 6 ignores its Boolean payload, so any success shows note_tag_updated_success
            // and closes the picker.
            case 6:
                ((Boolean) obj).booleanValue();
                ToastHelper.showToastDefaults(R.string.note_tag_updated_success);
                tagPickerFragment.dismiss();
                return unit;
            default:
                handleEvent((Result) obj);
                return unit;
        }
    }

    /**
     * Each Result kind maps to the success kind one below it: 1 to 0, 3 to 2, 5 to 4, and 7 or any
     * other kind to 6.
     */
    public final void handleEvent(Result result) {
        int i = this.kind;
        TagPickerFragment tagPickerFragment = this.owner;
        switch (i) {
            case 1:
                result.handleSuccess(new TagActionFunction(tagPickerFragment, 0));
                ToastFunction toastFunction = ToastFunction.messageSink;
                result.handleFailure(toastFunction);
                return;
            case 3:
                result.handleSuccess(new TagActionFunction(tagPickerFragment, 2));
                ToastFunction toastFunction2 = ToastFunction.textSink;
                result.handleFailure(toastFunction2);
                return;
            // Kind 5 registers only a success handler and passes no failure sink.
            case 5:
                result.handleSuccess(new TagActionFunction(tagPickerFragment, 4));
                return;
            default:
                result.handleSuccess(new TagActionFunction(tagPickerFragment, 6));
                ToastFunction toastFunction3 = ToastFunction.fallbackSink;
                result.handleFailure(toastFunction3);
                return;
        }
    }

    /**
     * Kind 2 takes a list of tags to add to allTags. Every other kind treats the list as
     * recommendations and draws them in flRecommendTags.
     */
    public final void renderRecommendTags(List list) {
        int i = this.kind;
        TagPickerFragment tagPickerFragment = this.owner;
        switch (i) {
            case 2:
                v_2.r(list, "it");
                tagPickerFragment.allTags.addAll(list);
                tagPickerFragment.filterTags("");
                tagPickerFragment.renderCheckedTags();
                return;
            default:
                v_2.r(list, "recommendTags");
                int i2 = TagPickerFragment.DEFAULT_INDEX;
                androidx.viewbinding.ViewBinding viewBinding = tagPickerFragment.binding;
                v_2.o(viewBinding);
                View view = ((TagPickerBinding) viewBinding).clRecommend;
                v_2.q(view, "clRecommend");
                // Visibility is decided from the full list, before tags that are already checked
                // are filtered out.
                view.setVisibility(list.isEmpty() ^ true ? 0 : 8);
                androidx.viewbinding.ViewBinding viewBinding2 = tagPickerFragment.binding;
                v_2.o(viewBinding2);
                ((TagPickerBinding) viewBinding2).flRecommendTags.removeAllViews();
                // Membership is tested with checkedTags.contains, so TagItemBean equality decides
                // it. For example, with [a, b, c] and b checked, only chips a and c are drawn.
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    TagItemBean tagItemBean = (TagItemBean) obj;
                    if (!tagPickerFragment.checkedTags.contains(tagItemBean)) {
                        arrayList.add(obj);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    TagItemBean tagItemBean2 = (TagItemBean) it.next();
                    // Each chip is inflated without a parent. It shows its name through the
                    // recommend_tag format string at 14sp, and a click runs TagClickListener kind
                    // 1.
                    View inflate = LayoutInflater.from(tagPickerFragment.getContext()).inflate(R.layout.simple_tag_item, (ViewGroup) null);
                    Context context = inflate.getContext();
                    v_2.q(context, "getContext(...)");
                    inflate.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.tag_item_unselected_bg));
                    TextView textView = (TextView) inflate.findViewById(R.id.tvTagName);
                    textView.setText(textView.getContext().getString(R.string.recommend_tag, tagItemBean2.getName()));
                    textView.setTextSize(14.0f);
                    inflate.setOnClickListener(new TagClickListener(tagPickerFragment, inflate, tagItemBean2, 1));
                    androidx.viewbinding.ViewBinding viewBinding3 = tagPickerFragment.binding;
                    v_2.o(viewBinding3);
                    TagPickerBinding tagPickerBinding = (TagPickerBinding) viewBinding3;
                    // -2 is WRAP_CONTENT for both sides, and there is an 8dp end margin between
                    // chips.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                    marginLayoutParams.setMarginEnd((int) AtomicHelper.dpToPx(tagPickerFragment.requireContext(), 8));
                    tagPickerBinding.flRecommendTags.addView(inflate, marginLayoutParams);
                }
                return;
        }
    }
}
