/*
 * Exposes a chip to accessibility services as virtual views: id 0 stands for the chip body and id
 * 1 for its close icon. collectVirtualViews decides which ids exist on each pass.
 * populateVirtualViewNode then fills each listed node with a description and bounds. Only the
 * close-icon node gets a click action and the chip's enabled state.
 */
package app.chip.support;

import a11y.NodeAction;

import a11y.NodeInfoWrapper;

import accessibility.TouchExplorationHelper;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
   public final Chip chip;

   public ChipAccessibilityHelper(Chip chip, Chip host) {
      super(host);
      this.chip = chip;
   }

   @Override
   public final void collectVirtualViews(ArrayList list) {
      // Id 0 is added on every call, before any check, so the chip body is always exposed even
      // when the close icon is absent.
      list.add(Integer.valueOf(0));
      Chip chip = this.chip;
      // Virtual view 1 is the close icon, present only when it is shown and clickable
      if (chip.d()) {
         ChipContent content = chip.e;
         if (content != null && content.closeIconVisible && chip.h != null) {
            list.add(Integer.valueOf(1));
         }
      }
   }

   @Override
   public final void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node) {
      AccessibilityNodeInfo info = node.info;
      CharSequence empty = "";
      if (virtualViewId == 1) {
         Chip chip = this.chip;
         CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
         if (closeIconContentDescription != null) {
            info.setContentDescription(closeIconContentDescription);
         } else {
            CharSequence text = chip.getText();
            // With no explicit close-icon description, one is built from a string resource
            // formatted with the chip text. A null or empty text is replaced by the empty string,
            // and trim() removes any whitespace left around the result.
            info.setContentDescription(chip.getContext().getString(2131820767, !TextUtils.isEmpty(text) ? text : empty)
                  .trim());
         }

         info.setBoundsInParent(Chip.b(chip));
         // The close icon is the only virtual node that advertises a click action, and it follows
         // the chip's enabled state.
         node.addAction(NodeAction.CLICK);
         info.setEnabled(chip.isEnabled());
      } else {
         // Every id other than 1, including 0, gets an empty description and the shared static
         // bounds from Chip.
         info.setContentDescription("");
         info.setBoundsInParent(Chip.p0);
      }
   }
}
