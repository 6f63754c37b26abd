/*
 * Handles two unrelated clicks chosen by type, with first and second holding whatever objects that
 * type needs. Type 0 takes a CardViewHolder and a ReadStorageAdapter and opens
 * ReadStorageBoxActivity for the item at position. Any other type takes a ReaderSettingsDialog and
 * a ConstraintLayout, passes the layout and position to bindColorSwatches, then calls
 * notifyStyleChanged.
 */
package app.home.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.note.detail.ReaderSettingsDialog;

import java.util.ArrayList;

import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as Object so one class serves both cases; each branch casts to what it expects, and a
     * mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int position;

    public ViewClickListener(Object first, Object second, int position, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) first;
                ReadStorageAdapter readStorageAdapter = (ReadStorageAdapter) second;
                Intrinsics.checkNotNullParameter(cardViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(readStorageAdapter, "this$0");
                Context context = cardViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ArrayList arrayList = readStorageAdapter.items;
                // Id and title are read from items at click time; a null title becomes an empty
                // string, while the id must be non-null.
                String id = ((ReadDocItem) arrayList.get(position)).getId();
                String title = ((ReadDocItem) arrayList.get(position)).getTitle();
                if (title == null) {
                    title = "";
                }
                Intrinsics.checkNotNullParameter(id, "tagId");
                Intent intent = new Intent(context, (Class<?>) ReadStorageBoxActivity.class);
                // An extra flag is added to the intent only when the context is not an Activity.
                if (!(context instanceof Activity)) {
                    intent.setFlags(intent.getFlags() + 268435456);
                }
                // The extras carry the id under the tag id key, the title, and a folder flag that
                // this branch always sets to true.
                intent.putExtra("key_extra_tag_id", id);
                intent.putExtra("key_extra_title", title);
                intent.putExtra("key_is_folder", true);
                context.startActivity(intent);
                return;
            default:
                ReaderSettingsDialog readerSettingsDialog = (ReaderSettingsDialog) first;
                ConstraintLayout constraintLayout = (ConstraintLayout) second;
                Intrinsics.checkNotNullParameter(readerSettingsDialog, "this$0");
                Intrinsics.checkNotNullParameter(constraintLayout, "$this_updateChildChecked");
                // Swatches are rebound for the chosen position before the style change is
                // announced.
                readerSettingsDialog.bindColorSwatches(constraintLayout, position);
                readerSettingsDialog.notifyStyleChanged();
                return;
        }
    }
}
