/*
 * Handles the result of an asynchronous font load for one of two targets, chosen by type. Type 0
 * treats the target as a Chip, and every other type treats it as a TextMeasure. For a chip, a
 * retrieved font re-applies the text and forces layout and redraw, while a failure is ignored. For
 * a TextMeasure, a failure or a font that arrives asynchronously marks it dirty and notifies its
 * listener, if the reference still yields one.
 */
package app.chip.support;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import com.google.android.material.resources.TextAppearanceFontCallback;

import text.TextMeasure;

import text.TextMeasureListener;

public final class ChipTypefaceCallback extends TextAppearanceFontCallback {
   /**
    * type selects how target is cast in both callbacks, so it must match the object passed in; a
    * mismatch fails with ClassCastException.
    */
   public final int type;
   public final Object target;

   public ChipTypefaceCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      switch (this.type) {
         case 0:
            break;
         default:
            TextMeasure measure = (TextMeasure) this.target;
            // The dirty flag is set before the listener is notified, so a listener that
            // re-measures sees the invalidated state.
            measure.dirty = true;
            TextMeasureListener listener = (TextMeasureListener) measure.listenerRef.get();
            if (listener != null) {
               listener.onMeasureInvalidated();
            }
            break;
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
      switch (this.type) {
         case 0: {
            Chip chip = (Chip) this.target;
            ChipContent content = chip.e;
            // The text is set again so that it is laid out with the new typeface. The drawable
            // text is used when the content is flagged for it, otherwise the current text is
            // reused; requestLayout and invalidate then force re-measuring and redrawing.
            chip.setText(content.useDrawableText ? content.drawableText : chip.getText());
            chip.requestLayout();
            chip.invalidate();
            return;
         }
         default:
            // A font that arrives later invalidates the measured text
            if (!synchronous) {
               TextMeasure measure = (TextMeasure) this.target;
               measure.dirty = true;
               TextMeasureListener listener = (TextMeasureListener) measure.listenerRef.get();
               if (listener != null) {
                  listener.onMeasureInvalidated();
               }
            }
            return;
      }
   }
}
