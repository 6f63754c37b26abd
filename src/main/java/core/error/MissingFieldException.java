/*
 * Carries the list of missing fields along with the message, and can chain an earlier
 * MissingFieldException as its cause.
 */
package core.error;

import java.util.List;

public final class MissingFieldException extends AdapterException {
   public final List missingFields;

   public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
      super(message, cause);
      this.missingFields = missingFields;
   }
}
