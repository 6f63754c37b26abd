/*
 * Abstract base for adapter errors; as an IllegalArgumentException it is unchecked, so callers
 * need not declare it.
 */
package core.error;

public abstract class AdapterException extends IllegalArgumentException {
   public AdapterException(String message) {
      super(message);
   }

   public AdapterException(String message, Throwable cause) {
      super(message, cause);
   }
}
