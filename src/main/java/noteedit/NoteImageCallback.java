package noteedit;

import app.note.edit.NoteEditFragment;
import app.result.ResultExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zone.xinzhi.app.model.cos.UploadTokenBean;

/**
 * A picked note image has been uploaded: its public address joins the editor's imagePaths, which
 * become the note's image blocks on submit.
 */
public final class NoteImageCallback implements Function2<Object, Object, Unit> {
    public final NoteEditFragment fragment;

    public NoteImageCallback(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object result, Object token) {
        String uri = ((UploadTokenBean) token).getUri();
        ResultExtensionsKt.runOnFragmentActivity(fragment, () -> {
            fragment.getImagePaths().add(uri);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
