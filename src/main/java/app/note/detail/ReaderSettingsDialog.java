/*
 * Bottom-sheet reader settings with three sliders for font size, line space and margin, a row of
 * background swatches and a font list, all fed into one ReaderStyle. Slider moves
 * (SliderChangeHandler kinds 0 to 2) and font taps (kind 3, through selectFont) end in
 * notifyStyleChanged. That method reads the current slider values and selectedColorIndex and
 * passes a new ReaderStyle to onStyleChanged. onCreate restores the saved style from
 * ReaderStyleStore, registers this dialog as the static FontFamilyManager.listener and starts font
 * loading; dismiss clears that listener again. Download and selection state lives in
 * FontFamilyManager's static fonts list and downloading flag, which FontTask also reads.
 */
package app.note.detail;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import checks.NullChecks;

import binding.ReaderSettingsBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.FontAdapter;
import app.home.adapter.ViewClickListener;
import app.insets.BaseDialog;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;

import com.litao.slider.BaseSlider;
import com.litao.slider.NiftySlider;

import coroutine.context.AtomicHelper;

import kotlin.jvm.functions.Function1;

import effects.SliderEffect;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import lazy.LazyValue;
import kotlin.Unit;

import app.ui.base.FontFamilyManager;
import app.ui.base.FontSelectionListener;

import java.util.ArrayList;
import java.util.Iterator;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.view.reader.ReaderStyle;
import zone.xinzhi.app.model.font_config.XzFont;

public final class ReaderSettingsDialog extends BaseDialog implements FontSelectionListener {
    // Read by the swatch click listener; it carries no state.
    public static final int DEFAULT_INDEX = 0;

    /**
     * Order matters: swatch child i of clBg gets color i, selectedColorIndex indexes this array,
     * and notifyStyleChanged sends the chosen string as the style's background; onCreate matches a
     * saved color by exact string.
     */
    public final String[] bgColors = {"#FFFFFF", "#F2ECE8", "#ECF5E8", "#EBF1F5", "#F0F0F5"};
    public final LazyValue binding$delegate;
    public final FontFamilyManager fontManager;
    public Function1<ReaderStyle, Unit> onStyleChanged;
    /**
     * Index into bgColors, set only by bindColorSwatches and read by notifyStyleChanged.
     */
    public int selectedColorIndex;
    public final ReaderStyleStore styleStore;

    public ReaderSettingsDialog(Context context, final String id) {
        super(context, R.style.AppBottomSheetDialogTheme);
        NullChecks.checkParam(context, "context");
        NullChecks.checkParam(id, "id");
        // id is checked but not kept; binding$delegate wraps ReaderSettingsBinder kind 0, which
        // inflates the layout and throws if a required view is missing.
        this.binding$delegate = new LazyValue(new ReaderSettingsBinder(this, 0));
        this.styleStore = ReaderStyleStore.INSTANCE;
        this.fontManager = FontFamilyManager.INSTANCE;
    }

    /**
     * Rebuilds every swatch background on each call and records selectedIndex. Each child i reads
     * bgColors[i], so the container must hold at most five children.
     */
    public final void bindColorSwatches(ConstraintLayout container, int selectedIndex) {
        this.selectedColorIndex = selectedIndex;
        int childCount = container.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = container.getChildAt(i2);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(this.bgColors[i2])));
            Context context = container.getContext();
            NullChecks.checkValue(context, "getContext(...)");
            gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(context, 24));
            // Example with selectedIndex 2: child 2 gets a 4dp stroke, child 0 a 2dp stroke, and
            // children 1, 3 and 4 none; with selectedIndex 0, only the 4dp stroke is drawn, on
            // child 0.
            if (i2 == selectedIndex) {
                Context context2 = container.getContext();
                NullChecks.checkValue(context2, "getContext(...)");
                gradientDrawable.setStroke((int) AtomicHelper.dpToPx(context2, 4), container.getContext().getColor(2131034184));
            } else if (i2 == 0) {
                Context context3 = container.getContext();
                NullChecks.checkValue(context3, "getContext(...)");
                gradientDrawable.setStroke((int) AtomicHelper.dpToPx(context3, 2), container.getContext().getColor(2131034166));
            }
            childAt.setBackground(gradientDrawable);
            // Repeat calls keep the listener attached first instead of making a new
            // ViewClickListener each time, so that listener keeps the index i2 from the first
            // call.
            if (!childAt.hasOnClickListeners()) {
                childAt.setOnClickListener(new ViewClickListener(this, container, i2, 1));
            }
        }
    }

    public final ReaderSettingsBinding getBinding() {
        return (ReaderSettingsBinding) this.binding$delegate.getValue();
    }

    /**
     * Font size and margin are truncated to int, and line space is kept on the slider as a
     * percentage, so 150 becomes 1.5. The ReaderStyle arguments are font size, margin, line space
     * and color, in that order. Nothing is sent while onStyleChanged is null.
     */
    public final void notifyStyleChanged() {
        int value = (int) getBinding().sliderMargin.getValue();
        double value2 = getBinding().sliderLineSpace.getValue() / 100.0d;
        String str = this.bgColors[this.selectedColorIndex];
        int value3 = (int) getBinding().sliderFontSize.getValue();
        Function1 action1 = this.onStyleChanged;
        if (action1 != null) {
            action1.invoke(new ReaderStyle(value3, value, value2, str));
        }
    }

    public final void refreshFontList() {
        // getAdapter is null until onCreate sets the FontAdapter, so calls before that do nothing.
        Adapter fontListAdapter = getBinding().recyclerViewFonts.getAdapter();
        if (fontListAdapter != null) {
            fontListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a tap on a font row in three cases. A downloaded font becomes the only selected one
     * and its id is saved under current_font_family. A font still downloading becomes the only one
     * flagged to be selected when ready, a flag FontTask kind 1 acts on. A font not yet downloaded
     * starts a download unless another one is running.
     */
    public final void selectFont(XzFont xzFont) {
        try {
            if (xzFont.isDownloaded() || xzFont.isDownloading()) {
                FontFamilyManager fontFamilyManager = this.fontManager;
                fontFamilyManager.getClass();
                if (xzFont.isDownloaded()) {
                    ArrayList arrayList = FontFamilyManager.fonts;
                    Iterator it = arrayList.iterator();
                    // Every font is cleared first so only this one stays selected, and any pending
                    // select-on-ready flag is dropped once a real selection is made.
                    while (it.hasNext()) {
                        XzFont xzFont2 = (XzFont) it.next();
                        xzFont2.setSelected(false);
                        xzFont2.setSelectOnReady(false);
                    }
                    xzFont.setSelected(true);
                    String id = xzFont.getId();
                    FontFamilyManager.prefs.putString2("current_font_family", id);
                    FontSelectionListener fontSelectionListener = FontFamilyManager.listener;
                    if (fontSelectionListener != null) {
                        ReaderSettingsDialog readerSettingsDialog = (ReaderSettingsDialog) fontSelectionListener;
                        // listener is cast to ReaderSettingsDialog, and DeferredCall kind 0 is
                        // posted to its root view, so it runs on the main thread after this method
                        // returns.
                        readerSettingsDialog.getBinding().root.post(new DeferredCall(readerSettingsDialog, 0));
                    }
                } else {
                    if (!xzFont.isDownloading()) {
                        throw new Exception("未下载的不能选中");
                    }
                    Iterator it2 = FontFamilyManager.fonts.iterator();
                    while (it2.hasNext()) {
                        ((XzFont) it2.next()).setSelectOnReady(false);
                    }
                    xzFont.setSelectOnReady(true);
                }
                // Both selectable cases redraw the whole list and then call notifyStyleChanged, so
                // onStyleChanged fires after a font change as well as after slider moves.
                refreshFontList();
                notifyStyleChanged();
                return;
            }
            // A font in none of the three states is ignored.
            if (!xzFont.isNotDownload()) {
                return;
            }
            this.fontManager.getClass();
            // Only one download runs at a time: the static downloading flag is set below before
            // the IO work starts, and a tap while it is set only shows a wait message.
            if (FontFamilyManager.downloading) {
                ToastHelper.INSTANCE.showPlainText("请等待其它字体下载完成...");
            } else {
                if (FontFamilyManager.downloading) {
                    return;
                }
                if (xzFont.isDefault()) {
                    // Thrown exceptions, such as this one for the default font, leave selectFont
                    // unchanged through rethrow$.
                    throw new Exception("不能下载默认字体");
                }
                FontFamilyManager.downloading = true;
                // Q_2(xzFont, 13) is the download work given to runOnIo; this method does not
                // clear downloading.
                ResultExtensionsKt.runOnIo(new Q_2(xzFont, 13));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final void dismiss() {
        FontFamilyManager fontFamilyManager = this.fontManager;
        fontFamilyManager.getClass();
        // The listener is cleared only if it is still this dialog, so dismissing an older dialog
        // cannot unregister a newer one that has taken its place.
        if (NullChecks.isEqual(FontFamilyManager.listener, this)) {
            fontFamilyManager.getClass();
            FontFamilyManager.listener = null;
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
        NiftySlider niftySlider = getBinding().sliderMargin;
        NullChecks.checkValue(niftySlider, "sliderMargin");
        // The margin and line-space sliders get icons at both ends; the font-size slider gets text
        // labels instead.
        setSliderDrawables(niftySlider, R.drawable.ic_reader_margin_min, R.drawable.ic_reader_margin_max);
        NiftySlider niftySlider2 = getBinding().sliderLineSpace;
        NullChecks.checkValue(niftySlider2, "sliderLineSpace");
        setSliderDrawables(niftySlider2, 2131165448, 2131165447);
        NiftySlider niftySlider3 = getBinding().sliderFontSize;
        NullChecks.checkValue(niftySlider3, "sliderFontSize");
        SliderEffect sliderEffect = new SliderEffect(niftySlider3);
        // Each SliderEffect field change is followed by postInvalidate so the slider redraws with
        // it; the labels sit 16dp in from the ends, with 10dp text at the start and 14dp at the
        // end.
        String string = niftySlider3.getContext().getString(2131820891);
        if (string != null) {
            sliderEffect.startText = string;
            niftySlider3.postInvalidate();
        }
        String string2 = niftySlider3.getContext().getString(2131820890);
        if (string2 != null) {
            sliderEffect.endText = string2;
            niftySlider3.postInvalidate();
        }
        Context context = niftySlider3.getContext();
        NullChecks.checkValue(context, "getContext(...)");
        sliderEffect.startPadding = (int) AtomicHelper.dpToPx(context, 16);
        niftySlider3.postInvalidate();
        Context context2 = niftySlider3.getContext();
        NullChecks.checkValue(context2, "getContext(...)");
        sliderEffect.endPadding = (int) AtomicHelper.dpToPx(context2, 16);
        niftySlider3.postInvalidate();
        Context context3 = niftySlider3.getContext();
        NullChecks.checkValue(context3, "getContext(...)");
        sliderEffect.startTextSize = AtomicHelper.dpToPx(context3, 10);
        niftySlider3.postInvalidate();
        Context context4 = niftySlider3.getContext();
        NullChecks.checkValue(context4, "getContext(...)");
        sliderEffect.endTextSize = AtomicHelper.dpToPx(context4, 14);
        niftySlider3.postInvalidate();
        niftySlider3.setEffect(sliderEffect);
        NiftySlider niftySlider4 = getBinding().sliderFontSize;
        SliderChangeHandler sliderChangeHandler = new SliderChangeHandler(this, 0);
        // Change handlers are added to each slider's e1 list before the saved values are restored
        // below.
        niftySlider4.e1.add(sliderChangeHandler);
        NiftySlider niftySliderMargin = getBinding().sliderMargin;
        SliderChangeHandler sliderChangeHandler1 = new SliderChangeHandler(this, 1);
        niftySliderMargin.e1.add(sliderChangeHandler1);
        NiftySlider niftySlider5 = getBinding().sliderLineSpace;
        SliderChangeHandler sliderChangeHandler2 = new SliderChangeHandler(this, 2);
        niftySlider5.e1.add(sliderChangeHandler2);
        this.styleStore.getClass();
        ReaderStyle loadStyle = ReaderStyleStore.loadStyle();
        if (loadStyle != null) {
            NiftySlider niftySlider6 = getBinding().sliderFontSize;
            NullChecks.checkValue(niftySlider6, "sliderFontSize");
            BaseSlider.t(niftySlider6, loadStyle.getFontSize());
            NiftySlider niftySlider7 = getBinding().sliderLineSpace;
            NullChecks.checkValue(niftySlider7, "sliderLineSpace");
            // Line space is saved as a factor, so 1.5 goes back onto the slider as 150, the
            // reverse of notifyStyleChanged.
            BaseSlider.t(niftySlider7, (float) (loadStyle.getLineSpace() * 100));
            NiftySlider niftySlider8 = getBinding().sliderMargin;
            NullChecks.checkValue(niftySlider8, "sliderMargin");
            BaseSlider.t(niftySlider8, loadStyle.getMargin());
            // Index of the saved background color, or -1 when it is not one of bgColors
            int i2 = 0;
            int length = this.bgColors.length;
            while (true) {
                if (i2 >= length) {
                    i2 = -1;
                    break;
                } else if (NullChecks.isEqual(this.bgColors[i2], loadStyle.getBgColor())) {
                    break;
                } else {
                    i2++;
                }
            }
            ConstraintLayout constraintLayout = getBinding().clBg;
            NullChecks.checkValue(constraintLayout, "clBg");
            bindColorSwatches(constraintLayout, i2);
        } else {
            ConstraintLayout constraintLayout2 = getBinding().clBg;
            NullChecks.checkValue(constraintLayout2, "clBg");
            // With no saved style the first swatch is selected.
            bindColorSwatches(constraintLayout2, 0);
        }
        RecyclerView recyclerView = getBinding().recyclerViewFonts;
        FontFamilyManager fontFamilyManager = this.fontManager;
        fontFamilyManager.getClass();
        ArrayList arrayList = FontFamilyManager.fonts;
        SliderChangeHandler sliderChangeHandler3 = new SliderChangeHandler(this, 3);
        // The adapter is built on the shared static fonts list; SliderChangeHandler kind 3 sends
        // each tapped font to selectFont.
        recyclerView.setAdapter(new FontAdapter(arrayList, sliderChangeHandler3, 2));
        // No item animator, so notifyItemChanged from FontTask redraws rows without change
        // animations.
        getBinding().recyclerViewFonts.setItemAnimator(null);
        // Set before runOnIo, so the static listener already points here when font loading begins;
        // dismiss undoes this.
        FontFamilyManager.listener = this;
        ResultExtensionsKt.runOnIo(new ReaderSettingsBinder(this, 1));
    }

    /**
     * Gives a slider icons from two drawable resources at 16dp, 16dp end paddings, and then sets
     * the effect on it.
     */
    public static void setSliderDrawables(NiftySlider niftySlider, int i2, int i3) {
        SliderEffect sliderEffect = new SliderEffect(niftySlider);
        Drawable drawableV = ContextCompat.getDrawable(niftySlider.getContext(), i2);
        Drawable drawable = null;
        if (drawableV != null) {
            // The icon is a new drawable made from the mutated drawable's constant state, with its
            // tint list cleared; if there is no constant state, the icon becomes null.
            Drawable.ConstantState constantState = drawableV.mutate().getConstantState();
            drawableV = constantState != null ? constantState.newDrawable() : null;
            if (drawableV != null) {
                DrawableCompat.setTintList(drawableV, null);
                int i4 = sliderEffect.startIconSize;
                // A fresh SliderEffect's icon size may not be positive yet; bounds are then left
                // for the 16dp size set below, which applies them to whichever icon was stored.
                if (i4 > 0) {
                    drawableV.setBounds(0, 0, i4, i4);
                }
            } else {
                drawableV = null;
            }
            sliderEffect.startIcon = drawableV;
            niftySlider.postInvalidate();
        }
        Drawable drawableV2 = ContextCompat.getDrawable(niftySlider.getContext(), i3);
        if (drawableV2 != null) {
            Drawable.ConstantState constantState2 = drawableV2.mutate().getConstantState();
            Drawable drawableNewDrawable = constantState2 != null ? constantState2.newDrawable() : null;
            if (drawableNewDrawable != null) {
                DrawableCompat.setTintList(drawableNewDrawable, null);
                int i5 = sliderEffect.endIconSize;
                if (i5 > 0) {
                    drawableNewDrawable.setBounds(0, 0, i5, i5);
                }
                drawable = drawableNewDrawable;
            }
            sliderEffect.endIcon = drawable;
            niftySlider.postInvalidate();
        }
        Context context = niftySlider.getContext();
        NullChecks.checkValue(context, "getContext(...)");
        sliderEffect.startPadding = (int) AtomicHelper.dpToPx(context, 16);
        niftySlider.postInvalidate();
        Context context2 = niftySlider.getContext();
        NullChecks.checkValue(context2, "getContext(...)");
        sliderEffect.endPadding = (int) AtomicHelper.dpToPx(context2, 16);
        niftySlider.postInvalidate();
        Context context3 = niftySlider.getContext();
        NullChecks.checkValue(context3, "getContext(...)");
        int startSize = (int) AtomicHelper.dpToPx(context3, 16);
        sliderEffect.startIconSize = startSize;
        Drawable drawable2 = sliderEffect.startIcon;
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, startSize, startSize);
        }
        niftySlider.postInvalidate();
        Context context4 = niftySlider.getContext();
        NullChecks.checkValue(context4, "getContext(...)");
        int endSize = (int) AtomicHelper.dpToPx(context4, 16);
        sliderEffect.endIconSize = endSize;
        Drawable drawable3 = sliderEffect.endIcon;
        if (drawable3 != null) {
            drawable3.setBounds(0, 0, endSize, endSize);
        }
        niftySlider.postInvalidate();
        niftySlider.setEffect(sliderEffect);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
