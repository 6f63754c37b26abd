/*
 * Signals an unknown field; the index constructor builds its message from a fixed prefix and the
 * index via ParcelUtils.concat.
 */
package core.error;

import app.action.ParcelUtils;

public class UnknownFieldException extends AdapterException {
   public UnknownFieldException(String message, int kind) {
      super(message);
   }

   public UnknownFieldException(int index) {
      this(ParcelUtils.concat("An unknown field for index ", index), 0);
   }
}
