package noteedit;

import app.note.edit.NoteEditFragment;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A picked note image could not be uploaded: says so on the editor's screen. The image stays in
 * the list until the user removes it, and the note cannot be sent meanwhile.
 */
public final class NoteImageErrorCallback implements Function1<Throwable, Unit> {
    public final NoteEditFragment fragment;
    public final int kind;

    public NoteImageErrorCallback(NoteEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable error) {
        ResultExtensionsKt.runOnFragmentActivity(fragment, () -> {
            ToastHelper.showErrorText("图片上传失败：" + error.getMessage());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
