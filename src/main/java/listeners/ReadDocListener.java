package listeners;

import android.view.View;
import android.widget.PopupMenu;

import app.home.callback.StorageBoxMenuListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;

/**
 * Long press on a storage-box row (kind 3): (title view, position, item) opens the item's menu
 * (tag, notes, archive, delete) at the title.
 */
public final class ReadDocListener implements Function3<View, Integer, ReadDocItem, Unit> {
    public final ReadStorageBoxActivity activity;
    public final int kind;

    public ReadDocListener(ReadStorageBoxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View anchor, Integer position, ReadDocItem item) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.inflate(R.menu.menu_storage_box_item);
        popup.setOnMenuItemClickListener(new StorageBoxMenuListener(item, activity));
        popup.show();
        return Unit.INSTANCE;
    }
}
