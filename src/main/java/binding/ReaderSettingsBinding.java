/*
 * Groups the reader settings dialog's views so that callers reach them as fields instead of
 * looking each one up. The constructor stores what it is given, and getRoot hands back root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.litao.slider.NiftySlider;

/**
 * Views of dialog_reader_settings: the background swatches, the font list and the three sliders.
 */
public final class ReaderSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clBg;
    public final RecyclerView recyclerViewFonts;
    public final NiftySlider sliderFontSize;
    public final NiftySlider sliderLineSpace;
    public final NiftySlider sliderMargin;

    /**
     * Stores each view exactly as passed, with no null check, so a missing view only shows up when
     * a caller uses that field.
     */
    public ReaderSettingsBinding(ConstraintLayout root, ConstraintLayout clBg, RecyclerView recyclerViewFonts,
            NiftySlider sliderFontSize, NiftySlider sliderLineSpace, NiftySlider sliderMargin) {
        this.root = root;
        this.clBg = clBg;
        this.recyclerViewFonts = recyclerViewFonts;
        this.sliderFontSize = sliderFontSize;
        this.sliderLineSpace = sliderLineSpace;
        this.sliderMargin = sliderMargin;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
