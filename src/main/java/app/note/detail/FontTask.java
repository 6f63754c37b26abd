/*
 * Runs one of three follow-ups for a font in ReaderSettingsDialog, picked by kind. Kind 0 redraws
 * that font's row in recyclerViewFonts. Kind 1 selects the font if it was flagged to be selected
 * once ready. Any other kind reloads the whole list and shows a toast with the font's display name
 * and a failure text. The two-argument constructor sets kind 1.
 */
package app.note.detail;

import checks.NullChecks;

import app.ui.base.FontFamilyManager;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.ui.ToastHelper;

import zone.xinzhi.app.model.font_config.XzFont;

public final class FontTask implements Runnable {
    public final int kind;

    public final ReaderSettingsDialog this$0;

    public final XzFont font;

    public FontTask(ReaderSettingsDialog readerSettingsDialog, XzFont xzFont, int i2) {
        this.kind = i2;
        this.this$0 = readerSettingsDialog;
        this.font = xzFont;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        XzFont xzFont = this.font;
        ReaderSettingsDialog readerSettingsDialog = this.this$0;
        switch (i2) {
            case 0:
                NullChecks.checkParam(readerSettingsDialog, "this$0");
                NullChecks.checkParam(xzFont, "$font");
                readerSettingsDialog.fontManager.getClass();
                // indexOf searches the shared static fonts list, the same list the FontAdapter is
                // built on in onCreate, so the index matches the adapter row; it is -1 when the
                // font is absent from that list.
                int indexOf = FontFamilyManager.fonts.indexOf(xzFont);
                Adapter fontListAdapter = readerSettingsDialog.getBinding().recyclerViewFonts.getAdapter();
                // The adapter is set in ReaderSettingsDialog.onCreate; before that it is null and
                // the row update is skipped.
                if (fontListAdapter != null) {
                    fontListAdapter.notifyItemChanged(indexOf);
                    break;
                }
                break;
            case 1:
                NullChecks.checkParam(xzFont, "$font");
                NullChecks.checkParam(readerSettingsDialog, "this$0");
                // The flag is cleared before selectFont runs, so this task selects the font once;
                // selectFont on a downloaded font also clears the flag on every font.
                if (xzFont.getSelectOnReady()) {
                    xzFont.setSelectOnReady(false);
                    readerSettingsDialog.selectFont(xzFont);
                    break;
                }
                break;
            default:
                NullChecks.checkParam(readerSettingsDialog, "this$0");
                NullChecks.checkParam(xzFont, "$font");
                readerSettingsDialog.refreshFontList();
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showSuccessText(xzFont.getDisplayName() + " 下载失败");
                break;
        }
    }

    public FontTask(ReaderSettingsDialog readerSettingsDialog, XzFont xzFont) {
        this.kind = 1;
        this.font = xzFont;
        this.this$0 = readerSettingsDialog;
    }
}
