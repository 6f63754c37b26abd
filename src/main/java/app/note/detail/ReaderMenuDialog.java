/*
 * Bottom-sheet menu shown over ReaderActivity that keeps the book's originUrl and id and wires its
 * rows to click handlers. Back, open-in-browser and delete go through ReaderClickListener. The
 * style row goes through StyleChangeHandler, which swaps this menu for a ReaderSettingsDialog. The
 * callback fields are public so the caller can assign them after construction; the handlers read
 * them at click time.
 */
package app.note.detail;

import checks.NullChecks;

import binding.ReaderMenuBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Q_2;

import app.home.ui.ActionClickListener;
import app.insets.BaseDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lazy.LazyValue;
import kotlin.Unit;

import util.ViewUtils;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.home.view.reader.ReaderStyle;

public final class ReaderMenuDialog extends BaseDialog {
    // Read by the shared click listeners of the menu; they carry no state.
    public static final int mode = 0;
    public static final int DEFAULT_INDEX = 0;
    public final LazyValue binding$delegate;
    public final String bookId;
    public final Context context;
    public final String originUrl;
    public Function0<Unit> onDismissListener;
    public Function0<Unit> onMenuListener;
    public Function1<ReaderStyle, Unit> onStyleChanged;

    /**
     * Both strings are checked non-null here; the activity is kept as context, later used to start
     * the browser intent and to build the settings dialog.
     */
    public ReaderMenuDialog(ReaderActivity readerActivity, String str, String str2) {
        super(readerActivity, R.style.AppBottomSheetDialogTheme);
        NullChecks.checkParam(str, "originUrl");
        NullChecks.checkParam(str2, "id");
        this.context = readerActivity;
        this.originUrl = str;
        this.bookId = str2;
        this.binding$delegate = new LazyValue(new Q_2(this, 12));
    }

    /**
     * Every view lookup in this class goes through this accessor, which reads binding$delegate
     * built on Q_2(this, 12).
     */
    public final ReaderMenuBinding getBinding() {
        return (ReaderMenuBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // -1 is MATCH_PARENT, so the sheet spans the full window width.
            attributes.width = -1;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // The edited attributes take effect only once they are written back with
            // setAttributes.
            window2.setAttributes(attributes);
        }
        getBinding().btnBack.setOnClickListener(new ReaderClickListener(this, 0));
        // These three listeners get only a kind number and no reference to this dialog.
        getBinding().primaryAction.setOnClickListener(new ActionClickListener(7));
        getBinding().secondaryAction.setOnClickListener(new ActionClickListener(8));
        getBinding().tertiaryAction.setOnClickListener(new ActionClickListener(9));
        TextView textView = getBinding().tvStyle;
        NullChecks.checkValue(textView, "tvStyle");
        ViewUtils.setOnClick(textView, new StyleChangeHandler(this, 1));
        getBinding().tvOpenInBrowser.setOnClickListener(new ReaderClickListener(this, 1));
        getBinding().tvDelete.setOnClickListener(new ReaderClickListener(this, 2));
    }
}
