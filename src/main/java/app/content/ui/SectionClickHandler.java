package app.content.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click on one of the four action cards under a content list, acting on the selected items:
 * 0 move to a collection, 1 tag, 2 archive, 3 delete.
 */
public final class SectionClickHandler implements Function1<View, Unit> {
    public final ContentListFragment fragment;
    public final int action;

    public SectionClickHandler(ContentListFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        switch (action) {
            case 0:
                fragment.showMoveSheet();
                break;
            case 1:
                fragment.showTagPicker();
                break;
            case 2:
                fragment.confirmArchive();
                break;
            default:
                fragment.confirmDelete();
                break;
        }
        return Unit.INSTANCE;
    }
}
