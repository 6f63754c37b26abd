/*
 * Supplies two pieces of work for ReaderSettingsDialog, picked by kind. Kind 0 inflates
 * dialog_reader_settings and checks, in a fixed order, that each required child id is present. It
 * then returns a ReaderSettingsBinding holding the root, the background swatch container, the font
 * list and the three sliders; the dialog's binding$delegate wraps this kind. Kind 1, which
 * onCreate hands to runOnIo, loads the font list through FontFamilyManager and then posts a
 * DeferredCall back onto the dialog's root view.
 */
package app.note.detail;

import binding.ReaderSettingsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.litao.slider.NiftySlider;

import app.ui.base.FontFamilyManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import reflect.internal.LambdaBase;

import views.ViewFinder;

import zone.xinzhi.app.R;

public final class ReaderSettingsBinder extends LambdaBase implements Function0 {
    public final int kind;

    public final ReaderSettingsDialog this$0;

    public ReaderSettingsBinder(ReaderSettingsDialog readerSettingsDialog, int i2) {
        super(0);
        this.kind = i2;
        this.this$0 = readerSettingsDialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        ReaderSettingsDialog readerSettingsDialog = this.this$0;
        switch (i2) {
            case 0:
                LayoutInflater layoutInflater = readerSettingsDialog.getLayoutInflater();
                // A null parent with attachToRoot false returns the inflated root itself, not yet
                // attached to any view.
                View inflate = layoutInflater.inflate(R.layout.dialog_reader_settings, (ViewGroup) null, false);
                // i3 always holds the id being checked; the first lookup that returns null leaves
                // it there, and control drops past the nested ifs to the error below.
                int i3 = R.id.cl_action_bar;
                if (ViewFinder.findChildViewById(inflate, R.id.cl_action_bar) != null) {
                    i3 = 2131230857;
                    if (ViewFinder.findChildViewById(inflate, 2131230857) != null) {
                        i3 = 2131230858;
                        if (ViewFinder.findChildViewById(inflate, 2131230858) != null) {
                            i3 = 2131230859;
                            if (ViewFinder.findChildViewById(inflate, 2131230859) != null) {
                                i3 = 2131230860;
                                if (ViewFinder.findChildViewById(inflate, 2131230860) != null) {
                                    i3 = 2131230861;
                                    if (ViewFinder.findChildViewById(inflate, 2131230861) != null) {
                                        // Only cl_bg, recyclerViewFonts and the three sliders are
                                        // kept; the other ids are only checked for presence and
                                        // then discarded.
                                        i3 = R.id.cl_bg;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.cl_bg);
                                        if (constraintLayout != null) {
                                            i3 = 2131230903;
                                            if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131230903)) != null) {
                                                i3 = 2131230911;
                                                if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131230911)) != null) {
                                                    i3 = R.id.firstScrollView;
                                                    if (((NestedScrollView) ViewFinder.findChildViewById(inflate, R.id.firstScrollView)) != null) {
                                                        i3 = R.id.recyclerViewFonts;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerViewFonts);
                                                        if (recyclerView != null) {
                                                            i3 = R.id.sliderFontSize;
                                                            NiftySlider niftySlider = (NiftySlider) ViewFinder.findChildViewById(inflate, R.id.sliderFontSize);
                                                            if (niftySlider != null) {
                                                                i3 = R.id.sliderLineSpace;
                                                                NiftySlider niftySlider2 = (NiftySlider) ViewFinder.findChildViewById(inflate, R.id.sliderLineSpace);
                                                                if (niftySlider2 != null) {
                                                                    i3 = R.id.sliderMargin;
                                                                    NiftySlider niftySlider3 = (NiftySlider) ViewFinder.findChildViewById(inflate, R.id.sliderMargin);
                                                                    if (niftySlider3 != null) {
                                                                        // Reached only when every lookup succeeded; the root
                                                                        // view is cast to ConstraintLayout, so the layout's
                                                                        // top element must be one.
                                                                        return new ReaderSettingsBinding((ConstraintLayout) inflate, constraintLayout, recyclerView, niftySlider, niftySlider2, niftySlider3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if sliderMargin is missing, i3 is R.id.sliderMargin and the message
                // ends with that id's full resource name.
                String resourceName = inflate.getResources().getResourceName(i3);
                // The exception escapes invoke, so whoever asked for the binding sees it rather
                // than getting a partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                FontFamilyManager fontFamilyManager = readerSettingsDialog.fontManager;
                // getClass is called only for its null check on the manager instance; loadFonts
                // itself is static.
                fontFamilyManager.getClass();
                FontFamilyManager.loadFonts();
                // View.post queues DeferredCall kind 1 on the main thread's message queue, so it
                // runs there whichever thread ran loadFonts.
                readerSettingsDialog.getBinding().root.post(new DeferredCall(readerSettingsDialog, 1));
                return unit;
        }
    }
}
