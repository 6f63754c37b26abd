/*
 * Shows a dialog for choosing a note's tags: a list of tag rows that filterTags narrows by name, a
 * flow of chips for the checked tags, and a create action for new names. initViews wires the input
 * and buttons to helper listeners and starts tag requests through the view model, observed with
 * this fragment as lifecycle owner and handed to TagActionFunction instances. allTags holds the
 * loaded tags and checkedTags the selection. filterTags rebuilds the rows from allTags,
 * renderCheckedTags rebuilds the chips from checkedTags, and submitTag either checks an existing
 * tag or issues a createTag request. Every method reads the binding, so they must only run while
 * the view exists.
 */
package app.home.tag;

import stdlib.KotlinUtils;

import binding.TagPickerBinding;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import app.note.api.TagApi;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import coroutine.context.AtomicHelper;
import app.home.callbacks.CallbackWrapper;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.ui.BaseBindingDialogFragment;
import androidx.viewbinding.ViewBinding;
import viewmodel.TagViewModel;
import views.ViewFinder;
import androidx.fragment.app.FragmentViewModelLazyKt;
import watcher.TagTextWatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import zone.xinzhi.app.home.api.body.CreateTagReqBody;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.view.FlowLayout;

public final class TagPickerFragment extends BaseBindingDialogFragment<TagPickerBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Note whose tags initViews requests; when it is empty that request is skipped.
     */
    public final String noteId;
    /**
     * Selected tags, held by reference to the caller's set, so additions here change that set too.
     * Membership depends on TagItemBean equality, which decides both whether a row starts checked
     * and whether submitTag adds a tag again.
     */
    public final Set<TagItemBean> checkedTags;
    public final ViewModelLazy viewModel;
    /**
     * Full tag list that filterTags narrows and submitTag searches by exact name.
     */
    public final ArrayList<TagItemBean> allTags = new ArrayList<>();
    public Function1 callback;
    public boolean isTagCreating;

    /**
     * The no-argument form uses an empty note ID and a new empty set, so no note tags are
     * requested and the selection starts empty.
     */
    public TagPickerFragment() {
        this("", new LinkedHashSet());
    }

    public TagPickerFragment(String noteId, Set<TagItemBean> checkedTagSet) {
        KotlinUtils.checkNotNullParameter(noteId, "noteId");
        KotlinUtils.checkNotNullParameter(checkedTagSet, "checkedTagSet");
        this.noteId = noteId;
        this.checkedTags = checkedTagSet;
        // The view model is created lazily and scoped to this fragment's ViewModelStore, with the
        // fragment's default creation extras and factory.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TagViewModel.class), this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
    }

    /**
     * Static accessor returning the binding cast to TagPickerBinding.
     */
    public static final TagPickerBinding bindingOf(TagPickerFragment fragment) {
        ViewBinding binding = fragment.binding;
        KotlinUtils.checkNotNull(binding);
        return (TagPickerBinding) binding;
    }

    // Binds the dialog layout, failing on the first missing child view.
    @Override
    public final TagPickerBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427530, null, false);
        // id tracks the lookup in progress, so the exception at the end names the first required
        // view that is missing; several children are only checked for presence and are not kept in
        // the binding.
        int id = 2131230842;
        if (ViewFinder.findChildViewById(view, 2131230842) != null) {
            id = 2131230862;
            AppCompatButton btnComplete = (AppCompatButton) ViewFinder.findChildViewById(view, 2131230862);
            if (btnComplete != null) {
                id = 2131230905;
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230905) != null) {
                    id = 2131230917;
                    ConstraintLayout clContent = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230917);
                    if (clContent != null) {
                        id = 2131230997;
                        View divider = ViewFinder.findChildViewById(view, 2131230997);
                        if (divider != null) {
                            id = 2131231037;
                            AppCompatEditText etTag = (AppCompatEditText) ViewFinder.findChildViewById(view, 2131231037);
                            if (etTag != null) {
                                id = 2131231073;
                                FlowLayout flTags = (FlowLayout) ViewFinder.findChildViewById(view, 2131231073);
                                if (flTags != null) {
                                    id = 2131231092;
                                    Group group = (Group) ViewFinder.findChildViewById(view, 2131231092);
                                    if (group != null) {
                                        id = 2131231156;
                                        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, 2131231156);
                                        if (ivClose != null) {
                                            id = 2131231227;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231227) != null) {
                                                id = 2131231234;
                                                LinearLayout llCreate = (LinearLayout) ViewFinder.findChildViewById(view, 2131231234);
                                                if (llCreate != null) {
                                                    id = 2131231235;
                                                    LinearLayout llTags = (LinearLayout) ViewFinder.findChildViewById(view, 2131231235);
                                                    if (llTags != null) {
                                                        id = 2131231413;
                                                        if ((NestedScrollView) ViewFinder.findChildViewById(view, 2131231413) != null) {
                                                            id = 2131231580;
                                                            TextView tvCreate = (TextView) ViewFinder.findChildViewById(view, 2131231580);
                                                            if (tvCreate != null) {
                                                                id = 2131231597;
                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231597) != null) {
                                                                    id = 2131231618;
                                                                    TextView tvLabel = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131231618);
                                                                    if (tvLabel != null) {
                                                                        id = 2131231622;
                                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231622) != null) {
                                                                            // The root is cast to RelativeLayout only after
                                                                            // every child lookup has succeeded.
                                                                            return new TagPickerBinding((RelativeLayout) view, btnComplete,
                                                                                    clContent, divider, etTag, flTags, group,
                                                                                    ivClose, llCreate, llTags, tvCreate, tvLabel);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        TagPickerBinding tagPickerBinding = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding);
        // Focuses the input and, when the host activity has a window, sets soft input mode 4, the
        // standard value that asks for the keyboard to be shown.
        tagPickerBinding.etTag.requestFocus();
        Activity actFragment = getActivity();
        if (actFragment != null) {
            Window window = actFragment.getWindow();
            if (window != null) {
                window.setSoftInputMode(4);
            }
        }
        TagPickerBinding binding = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(binding);
        // TagInputListener codes 0, 1 and 2 go to the close icon, the create text and the complete
        // button respectively.
        binding.ivClose.setOnClickListener(new TagInputListener(this, 0));
        // setFilters replaces any filters already on the edit text with this single one.
        SpaceInputFilter inputFilter = new SpaceInputFilter(this);
        TagPickerBinding binding1 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(binding1);
        binding1.etTag.setFilters(new InputFilter[]{inputFilter});
        TagPickerBinding binding2 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(binding2);
        EditText etTag = binding2.etTag;
        KotlinUtils.checkNotNullExpressionValue(etTag, "etTag");
        etTag.addTextChangedListener(new TagTextWatcher(this, 1));
        TagPickerBinding binding3 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(binding3);
        EditText editText = binding3.etTag;
        BackspaceKeyListener onKeyListener = new BackspaceKeyListener(this);
        editText.setOnKeyListener(onKeyListener);
        TagPickerBinding binding4 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(binding4);
        binding4.tvCreate.setOnClickListener(new TagInputListener(this, 1));
        TagPickerBinding binding5 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(binding5);
        binding5.btnComplete.setOnClickListener(new TagInputListener(this, 2));
        // Tag list request: the result is observed with this fragment as lifecycle owner and
        // handed to a TagActionFunction with code 3.
        CallbackWrapper callbackWrapper = new CallbackWrapper(new TagActionFunction(this, 3), 10);
        KotlinUtils.asLiveData(((TagApi) ((TagViewModel) this.viewModel.getValue()).repository.api).getTags()).observe(this, callbackWrapper);
        String str = this.noteId;
        // The note's own tags are requested only for a non-empty noteId, and that result goes to
        // code 5.
        if (str.length() <= 0) {
            return;
        }
        CallbackWrapper callbackWrapper2 = new CallbackWrapper(new TagActionFunction(this, 5), 10);
        KotlinUtils.asLiveData(((TagApi) ((TagViewModel) this.viewModel.getValue()).repository.api).getNoteTags(str)).observe(this, callbackWrapper2);
    }

    /**
     * Inflates one list row for a tag; isFirst hides the row's divider (visibility 8), so only
     * rows after the first show a separator.
     */
    public final void addTagView(TagItemBean tag, boolean isFirst) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(2131427532, (ViewGroup) null);
        View viewById = root.findViewById(2131230997);
        KotlinUtils.checkNotNullExpressionValue(viewById, "findViewById(...)");
        viewById.setVisibility(isFirst ? 8 : 0);
        TextView tvName = (TextView) root.findViewById(2131231581);
        tvName.setText(tag.getName());
        CompoundButton cb = (AppCompatCheckBox) root.findViewById(2131230885);
        // The initial check state comes from checkedTags, so rebuilt rows reflect the current
        // selection.
        cb.setChecked(this.checkedTags.contains(tag));
        // Row clicks and checkbox changes get separate listeners; the row listener is also given
        // the checkbox.
        root.setOnClickListener(new TagClickListener(this, cb, tag, 0));
        cb.setOnCheckedChangeListener(new TagCheckedListener(this, tag));
        TagPickerBinding tagPickerBinding = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding);
        tagPickerBinding.llTags.addView(root);
    }

    public final void submitTag() {
        TagPickerBinding tagPickerBinding = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding);
        // Trims the input, then takes the first loaded tag whose name equals it exactly.
        String tagName = StringsKt.trim((CharSequence) String.valueOf(tagPickerBinding.etTag.getText())).toString();
        Iterator<TagItemBean> it = this.allTags.iterator();
        TagItemBean tag;
        while (true) {
            if (!it.hasNext()) {
                tag = null;
                break;
            }
            TagItemBean next = it.next();
            if (KotlinUtils.areEqual(next.getName(), tagName)) {
                tag = next;
                break;
            }
        }
        // With no match, a createTag request is sent with the trimmed name and null as the second
        // field, and its result goes to TagActionFunction code 1; the input is not cleared on this
        // path.
        if (tag == null) {
            CallbackWrapper callbackWrapper = new CallbackWrapper(new TagActionFunction(this, 1), 10);
            KotlinUtils.asLiveData(((TagApi) ((TagViewModel) this.viewModel.getValue()).repository.api).createTag(new CreateTagReqBody(tagName, null))).observe(this, callbackWrapper);
        } else {
            // An existing tag that is already checked causes no change and leaves the typed text
            // in place. Otherwise it is checked, the chips are rebuilt, the input is cleared, and
            // the list is refiltered with an empty string, which lists every tag. Example: typing
            // " work " when "work" exists unchecked adds it and resets the list.
            if (!this.checkedTags.contains(tag)) {
                this.checkedTags.add(tag);
                renderCheckedTags();
                TagPickerBinding tagPickerBinding2 = (TagPickerBinding) this.binding;
                KotlinUtils.checkNotNull(tagPickerBinding2);
                tagPickerBinding2.etTag.setText("");
                filterTags("");
            }
        }
    }

    /**
     * Rebuilds all chips from checkedTags in the set's iteration order, and hides the flow layout
     * entirely when the set is empty.
     */
    public final void renderCheckedTags() {
        TagPickerBinding tagPickerBinding = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding);
        View flTags = tagPickerBinding.flTags;
        KotlinUtils.checkNotNullExpressionValue(flTags, "flTags");
        flTags.setVisibility(this.checkedTags.isEmpty() ? 8 : 0);
        TagPickerBinding tagPickerBinding2 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding2);
        // Old chips are removed first, so repeated calls don't duplicate them.
        tagPickerBinding2.flTags.removeAllViews();
        TagPickerBinding tagPickerBinding3 = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding3);
        // Passes a line limit of 5 to the flow layout on every rebuild.
        tagPickerBinding3.flTags.setMaxLines(5);
        for (TagItemBean it : this.checkedTags) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View root = inflater.inflate(2131427567, (ViewGroup) null);
            // Each chip gets its own drawable with a 20 dp corner radius, converted to pixels for
            // the current context.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(requireContext(), 2131034183));
            bg.setCornerRadius(AtomicHelper.dpToPx(requireContext(), 20));
            root.setBackground(bg);
            TextView tagName = (TextView) root.findViewById(2131231616);
            // The chip text is a formatted string resource with the tag name as its argument.
            tagName.setText(tagName.getContext().getString(2131820896, it.getName()));
            tagName.setTextColor(tagName.getContext().getColor(2131034184));
            tagName.setTextSize(14.0f);
            TagPickerBinding tagPickerBinding4 = (TagPickerBinding) this.binding;
            KotlinUtils.checkNotNull(tagPickerBinding4);
            // Chips wrap their content and get 8 dp right and bottom margins as spacing inside the
            // flow.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
            layoutParams.rightMargin = (int) AtomicHelper.dpToPx(requireContext(), 8);
            layoutParams.bottomMargin = (int) AtomicHelper.dpToPx(requireContext(), 8);
            tagPickerBinding4.flTags.addView(root, layoutParams);
        }
    }

    /**
     * Rebuilds the list rows from allTags: an empty name keeps every tag, and otherwise only names
     * containing it as a case-sensitive substring are kept. Example: with tags "Work" and "work
     * log", filtering by "work" keeps only "work log".
     */
    public final void filterTags(String name) {
        TagPickerBinding tagPickerBinding = (TagPickerBinding) this.binding;
        KotlinUtils.checkNotNull(tagPickerBinding);
        tagPickerBinding.llTags.removeAllViews();
        ArrayList<TagItemBean> source = this.allTags;
        Collection destination = new ArrayList();
        for (Object element : source) {
            TagItemBean it = (TagItemBean) element;
            if (name.length() == 0 || StringsKt.contains(it.getName(), name, false)) {
                destination.add(element);
            }
        }
        Iterable matchedTags = (List) destination;
        int position = 0;
        for (Object item : matchedTags) {
            int nextPosition = position + 1;
            // position goes negative only after int overflow, which throws; otherwise the first
            // matched tag gets isFirst true and so has no divider.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TagItemBean it2 = (TagItemBean) item;
            addTagView(it2, position == 0);
            position = nextPosition;
        }
    }
}
