/*
 * Closes a dialog when one of its buttons is clicked, and is shared by many screens through an
 * index. Every index, including any outside 0 to 16, ends in dialog.dismiss(), and the clicked
 * button number is never read. The index only picks which other class's static field is read into
 * a local first.
 */
package app.home.callback;

import android.content.DialogInterface;

import app.ui.callbacks.CollectionListItemViewHolder;
import app.content.ui.ContentListFragment;
import app.integration.IntegrationItemHolder;
import app.ui.mail.MailSourceViewHolder;
import app.note.detail.ReaderMenuDialog;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any int is accepted, and values other than 0 to 16 go to the
     * default branch.
     */
    public final int index;

    /**
     * Callers pass a fixed index per screen, e.g. 0 from the storage box menu's delete
     * confirmation.
     */
    public DismissDialogListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue;
        switch (index) {
            case 0: {
                defaultValue = ReadStorageBoxActivity.DEFAULT_INDEX;
                // dismiss() is called through DialogInterface, so this listener works for any
                // dialog implementing it, such as the alert dialog built in the storage box menu.
                dialog.dismiss();
                break;
            }

            case 1: {
                defaultValue = ReaderMenuDialog.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            // Indexes 2 and 3 read the same constant, as do 4 and 5, 8 to 13, and 15 and 16, so
            // each of these groups behaves identically.
            case 2: {
                defaultValue = Annotation1stListFragment.INITIAL_FLAG;
                dialog.dismiss();
                break;
            }

            case 3: {
                defaultValue = Annotation1stListFragment.INITIAL_FLAG;
                dialog.dismiss();
                break;
            }

            case 4: {
                defaultValue = Annotation2ndListFragment.defaultZero;
                dialog.dismiss();
                break;
            }

            case 5: {
                defaultValue = Annotation2ndListFragment.defaultZero;
                dialog.dismiss();
                break;
            }

            case 6: {
                defaultValue = CollectionDetailFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 7: {
                defaultValue = CollectionListItemViewHolder.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }

            case 8: {
                defaultValue = ContentListFragment.PAGE_SIZE_DEFAULT;
                dialog.dismiss();
                break;
            }

            case 9: {
                defaultValue = ContentListFragment.PAGE_SIZE_DEFAULT;
                dialog.dismiss();
                break;
            }

            case 10: {
                defaultValue = ContentListFragment.PAGE_SIZE_DEFAULT;
                dialog.dismiss();
                break;
            }

            case 11: {
                defaultValue = ContentListFragment.PAGE_SIZE_DEFAULT;
                dialog.dismiss();
                break;
            }

            case 12: {
                defaultValue = ContentListFragment.PAGE_SIZE_DEFAULT;
                dialog.dismiss();
                break;
            }

            case 13: {
                defaultValue = ContentListFragment.PAGE_SIZE_DEFAULT;
                dialog.dismiss();
                break;
            }

            // Index 14 reads a field of IntegrationItemHolder rather than a page class, but still
            // only dismisses.
            case 14: {
                defaultValue = IntegrationItemHolder.$stable;
                dialog.dismiss();
                break;
            }

            case 15: {
                defaultValue = MailSourceViewHolder.DEFAULT_KIND;
                dialog.dismiss();
                break;
            }

            case 16: {
                defaultValue = MailSourceViewHolder.DEFAULT_KIND;
                dialog.dismiss();
                break;
            }

            // Reached by index 17 and above as well as by any negative index.
            default: {
                defaultValue = TagListActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }

        }
    }
}
