/*
 * Links ReaderMenuDialog to ReaderSettingsDialog. Kind 1, set on the menu's style row, opens a
 * settings dialog with the menu's context and book id, installs kind 0 as its onStyleChanged,
 * shows it and closes the menu. Kind 0 forwards each ReaderStyle to the menu's onStyleChanged,
 * which it reads at call time. It keeps working after the menu is dismissed because it holds the
 * menu itself.
 */
package app.note.detail;

import checks.NullChecks;

import android.view.View;

import zone.xinzhi.app.home.view.reader.ReaderStyle;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import reflect.internal.LambdaBase;

public final class StyleChangeHandler extends LambdaBase implements Function1 {
    public final int kind;

    public final ReaderMenuDialog reader;

    public StyleChangeHandler(ReaderMenuDialog readerMenuDialog, int i2) {
        super(1);
        this.kind = i2;
        this.reader = readerMenuDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        ReaderMenuDialog readerMenuDialog = this.reader;
        switch (i2) {
            case 0: {
                ReaderStyle readerStyle = (ReaderStyle) obj;
                NullChecks.checkParam(readerStyle, "style");
                Function1 action1 = readerMenuDialog.onStyleChanged;
                if (action1 != null) {
                    action1.invoke(readerStyle);
                }
                return unit;
            }
            default: {
                // The clicked view is only null-checked.
                NullChecks.checkParam((View) obj, "it");
                ReaderSettingsDialog readerSettingsDialog = new ReaderSettingsDialog(readerMenuDialog.context, readerMenuDialog.bookId);
                readerSettingsDialog.onStyleChanged = new StyleChangeHandler(readerMenuDialog, 0);
                readerSettingsDialog.show();
                readerMenuDialog.dismiss();
                return unit;
            }
        }
    }
}
