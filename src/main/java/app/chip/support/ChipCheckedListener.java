/*
 * Forwards checked-state changes to a listener stored on the chip, and does nothing when that
 * field is null. The field is read on each call, so replacing it takes effect at the next change.
 */
package app.chip.support;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final Chip chip;

   public ChipCheckedListener(Chip chip) {
      this.chip = chip;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      CompoundButton.OnCheckedChangeListener listener = chip.b0;
      if (listener != null) {
         listener.onCheckedChanged(button, isChecked);
      }
   }
}
