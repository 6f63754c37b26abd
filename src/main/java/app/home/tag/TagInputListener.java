/*
 * Handles the tag picker's buttons, with kind choosing the behavior. Kind 0 closes the picker and
 * kind 1 submits the typed tag. Any other kind confirms the selection. It hands a list copy of
 * checkedTags to callback and, when noteId is non-empty, sends the tag ids to TagApi.updateTag.
 * That result is observed through TagActionFunction kind 7, which toasts and closes the picker on
 * success.
 */
package app.home.tag;

import kotlin.collections.CollectionsKt;
import S2.v_2;

import binding.TagPickerBinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.note.api.TagApi;

import app.home.callbacks.CallbackWrapper;

import repository.ReaderRepository;

import viewmodel.TagViewModel;

import app.ui.ToastHelper;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.UpdateTagReqBody;
import kotlin.text.StringsKt;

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
                v_2.r(tagPickerFragment, "this$0");
                tagPickerFragment.dismiss();
                return;
            case 1:
                v_2.r(tagPickerFragment, "this$0");
                androidx.viewbinding.ViewBinding viewBinding = tagPickerFragment.binding;
                v_2.o(viewBinding);
                CharSequence text = ((TagPickerBinding) viewBinding).tvCreate.getText();
                v_2.q(text, "getText(...)");
                // The check reads tvCreate, not etTag. Blank text shows tag_empty_tips and submits
                // nothing.
                if (StringsKt.isBlank(text)) {
                    ToastHelper.showToastDefaults(R.string.tag_empty_tips);
                    return;
                } else {
                    tagPickerFragment.submitTag();
                    return;
                }
            default:
                v_2.r(tagPickerFragment, "this$0");
                Function1 callback = tagPickerFragment.callback;
                Iterable<TagItemBean> iterable = tagPickerFragment.checkedTags;
                if (callback != null) {
                    // toList hands over a copy, so later changes to checkedTags do not reach the
                    // callback's list.
                    callback.invoke(CollectionsKt.toList(iterable));
                }
                String str = tagPickerFragment.noteId;
                // With an empty noteId only the callback runs, and this branch does not dismiss
                // the picker.
                if (str.length() != 0) {
                    TagViewModel tagViewModel = (TagViewModel) tagPickerFragment.viewModel.getValue();
                    // Ids are collected in the set's iteration order. The size is used for
                    // capacity because a Set is a collection, and 10 is only the fallback.
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (TagItemBean tagItemBean : iterable) {
                        arrayList.add(tagItemBean.getId());
                    }
                    ReaderRepository readerRepository = tagViewModel.repository;
                    readerRepository.getClass();
                    // The request names one note, noteId, and carries the full list of checked tag
                    // ids.
                    LiveData single = v_2.J0(((TagApi) readerRepository.api).updateTag(new UpdateTagReqBody(CollectionsKt.listOf(str), arrayList)));
                    // Kind 7 goes through handleEvent's default branch. Success becomes kind 6,
                    // which toasts and closes the picker, and failure goes to fallbackSink.
                    TagActionFunction tagActionFunction = new TagActionFunction(tagPickerFragment, 7);
                    // The fragment is the lifecycle owner, so LiveData stops delivering the result
                    // once the fragment is destroyed.
                    single.observe(tagPickerFragment, new CallbackWrapper(tagActionFunction, 10));
                    return;
                }
                return;
        }
    }
}
