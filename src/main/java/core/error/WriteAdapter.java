/*
 * Adds writing on top of ReadAdapter, so every writer can also read.
 */
package core.error;

import codec.JsonWriter;

public interface WriteAdapter extends ReadAdapter {
   void write(JsonWriter writer, Object value);
}
