/*
 * Callbacks for ReaderSettingsDialog, picked by kind: onCreate adds kinds 0, 1 and 2 to the
 * font-size, margin and line-space sliders, and passes kind 3 to FontAdapter as its font-tap
 * callback. Every slider kind does the same thing, calling notifyStyleChanged, which rereads all
 * three sliders, so the slider passed in is only null-checked. Any kind above 2 casts the argument
 * to XzFont and hands it to selectFont.
 */
package app.note.detail;

import checks.NullChecks;

import com.litao.slider.NiftySlider;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import reflect.internal.LambdaBase;

import zone.xinzhi.app.model.font_config.XzFont;

public final class SliderChangeHandler extends LambdaBase implements Function1 {
    public final int kind;

    public final ReaderSettingsDialog this$0;

    public SliderChangeHandler(ReaderSettingsDialog readerSettingsDialog, int i2) {
        super(1);
        this.kind = i2;
        this.this$0 = readerSettingsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onSliderChanged((NiftySlider) obj);
                return unit;
            case 1:
                onSliderChanged((NiftySlider) obj);
                return unit;
            case 2:
                onSliderChanged((NiftySlider) obj);
                return unit;
            default:
                XzFont xzFont = (XzFont) obj;
                NullChecks.checkParam(xzFont, "it");
                this.this$0.selectFont(xzFont);
                return unit;
        }
    }

    /**
     * Reached only from kinds 0 to 2, so the default branch here covers kind 2.
     */
    public final void onSliderChanged(NiftySlider niftySlider) {
        int i2 = this.kind;
        ReaderSettingsDialog readerSettingsDialog = this.this$0;
        switch (i2) {
            case 0:
                NullChecks.checkParam(niftySlider, "it");
                readerSettingsDialog.notifyStyleChanged();
                return;
            case 1:
                NullChecks.checkParam(niftySlider, "it");
                readerSettingsDialog.notifyStyleChanged();
                return;
            default:
                NullChecks.checkParam(niftySlider, "it");
                readerSettingsDialog.notifyStyleChanged();
                return;
        }
    }
}
