package app.home.tag;

import S2.j_2;
import S2.n_2;
import S2.v_2;

import Y3.TagPickerBinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import d3.l_2;

import java.util.ArrayList;

import app.note.api.TagApi;

import R3.CallbackWrapper;

import h2.ReaderRepository;

import m4.TagViewModel;

import X3.ToastHelper;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.UpdateTagReqBody;

/**
 * One click listener shared by three buttons of TagPickerFragment. Kind 0 and kind 1 take the
 * first two branches, and any other value takes the default save branch.
 */
public final class TagInputListener implements View.OnClickListener {
    public final int kind;
    public final TagPickerFragment owner;

    public TagInputListener(TagPickerFragment tagPickerFragment, int i) {
        this.kind = i;
        this.owner = tagPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        TagPickerFragment tagPickerFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = TagPickerFragment.DEFAULT_INDEX;
                v_2.r(tagPickerFragment, "this$0");
                tagPickerFragment.c0();
                return;
            case 1:
                int i3 = TagPickerFragment.DEFAULT_INDEX;
                v_2.r(tagPickerFragment, "this$0");
                P0.a_2 viewBinding = tagPickerFragment.binding;
                v_2.o(viewBinding);
                CharSequence text = ((TagPickerBinding) viewBinding).tvCreateTag.getText();
                v_2.q(text, "getText(...)");
                // Input that meets this check only shows the tag_empty_tips toast, and submitTag
                // is not reached.
                if (l3.h_2.v0(text)) {
                    ToastHelper.showToastDefaults(ToastHelper.INSTANCE, R.string.tag_empty_tips, 0, 6);
                    return;
                } else {
                    tagPickerFragment.submitTag();
                    return;
                }
            default:
                int i4 = TagPickerFragment.DEFAULT_INDEX;
                v_2.r(tagPickerFragment, "this$0");
                l_2 callback = tagPickerFragment.callback;
                Iterable<TagItemBean> iterable = tagPickerFragment.checkedTags;
                // The callback gets the checked tags first, whether or not a note id exists.
                if (callback != null) {
                    callback.G(n_2.y0(iterable));
                }
                String str = tagPickerFragment.noteId;
                // With an empty noteId nothing is sent, and no success toast or c0 follows.
                if (str.length() != 0) {
                    TagViewModel tagViewModel = (TagViewModel) tagPickerFragment.viewModel.getValue();
                    ArrayList<String> arrayList = new ArrayList<>(j_2.i0(iterable, 10));
                    // Only ids are sent, covering the whole checked set, so an empty set sends an
                    // empty list.
                    for (TagItemBean tagItemBean : iterable) {
                        arrayList.add(tagItemBean.getId());
                    }
                    ReaderRepository readerRepository = tagViewModel.repository;
                    readerRepository.getClass();
                    LiveData single = v_2.J0(((TagApi) readerRepository.api).updateTag(new UpdateTagReqBody(x.f_2.H(str), arrayList)));
                    // Kind 7 goes through handleEvent's default branch. Success becomes kind 6,
                    // which toasts and calls c0, and failure goes to fallbackSink.
                    TagActionFunction tagActionFunction = new TagActionFunction(tagPickerFragment, 7);
                    // With the fragment as lifecycle owner, results stop arriving once the
                    // fragment is destroyed.
                    single.observe(tagPickerFragment, new CallbackWrapper(tagActionFunction, 10));
                    return;
                }
                return;
        }
    }
}
