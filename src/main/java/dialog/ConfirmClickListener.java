package dialog;

import android.content.DialogInterface;

import annotation.first.callbacks.AnnotationListLambda;
import app.collection.detail.CollectionDetailUpdateAction;
import app.result.DataResult;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;
import app.ui.callbacks.CollectionListItemViewHolder;
import app.integration.IntegrationItemHolder;
import app.integration.IntegrationSyncAction;
import app.subsource.SubSourceActionCommand;
import app.ui.mail.MailSourceViewHolder;
import app.ui.holder.AnnotationActionLambda;
import kotlin.Unit;
import repository.CollectionRepository;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;

/**
 * The confirm button of the app's confirm dialogs; kind tells what is confirmed and owner is the
 * screen or row asking. 2: delete the document open in the reader (owner: its menu). 3: delete the documents selected in the annotation list. 4: delete the
 * notes selected on a document's annotation page. 5: delete the collection shown on its page.
 * 6: delete the collection of a row of the collection list.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public ConfirmClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // owner is the task the dialog confirms (deleting a storage-box item); it starts its
                // own request and observes the answer, so it runs here on the main thread.
                ((kotlin.jvm.functions.Function0) owner).invoke();
                return;
            case 2: {
                // Reader menu, delete confirmed: runs the delete the reader gave the menu.
                kotlin.jvm.functions.Function0 delete = ((app.note.detail.ReaderMenuDialog) owner).onMenuListener;
                if (delete != null) {
                    delete.invoke();
                }
                return;
            }
            case 3:
                ResultExtensionsKt.runOnIo(new AnnotationListLambda((Annotation1stListFragment) owner, 0));
                return;
            case 4:
                ResultExtensionsKt.runOnIo(new AnnotationActionLambda((Annotation2ndListFragment) owner, 0));
                return;
            case 5: {
                CollectionDetailFragment fragment = (CollectionDetailFragment) owner;
                if (fragment.collectionDetail != null) {
                    ResultExtensionsKt.runOnIo(new CollectionDetailUpdateAction(fragment, fragment.collectionDetail, 0));
                }
                return;
            }
            case 6: {
                CollectionListItemViewHolder holder = (CollectionListItemViewHolder) owner;
                String id = holder.getBean().getId();
                ResultExtensionsKt.runOnIo(() -> {
                    DataResult result = ResultExtensionsKt.toDataResult(CollectionRepository.api().deleteCollection(id));
                    ResultExtensionsKt.postToHandler(holder, () -> {
                        if (result.isFailure()) {
                            ToastHelper.showErrorText(String.valueOf(result.error));
                        } else if (!Boolean.TRUE.equals(result.data)) {
                            ToastHelper.showError(2131820639);
                        } else {
                            ToastHelper.showSuccess(zone.xinzhi.app.R.string.delete_success);
                            int position = holder.getAdapterPosition();
                            if (position >= 0) {
                                holder.onDeleteSuccess.invoke(position);
                            }
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                return;
            }
            case 7:
                // Unbind the integration of this card.
                ResultExtensionsKt.runOnIo(new IntegrationSyncAction((IntegrationItemHolder) owner, 0));
                return;
            case 8: {
                // Delete this mailbox: the row hands its bean to the list's delete callback.
                MailSourceViewHolder row = (MailSourceViewHolder) owner;
                row.onDelete.invoke(row.bean);
                return;
            }
            case 9:
                // Stop receiving mail from this sender.
                ResultExtensionsKt.runOnIo(new SubSourceActionCommand((MailSourceViewHolder) owner, 3));
                return;
            default:
                throw new IllegalArgumentException("ConfirmClickListener kind " + kind);
        }
    }
}
