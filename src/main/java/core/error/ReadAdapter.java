/*
 * Contract for reading one value from a JsonReader and reporting its TypeToken.
 */
package core.error;

import codec.JsonReader;
import types.TypeToken;

public interface ReadAdapter {
   Object read(JsonReader reader);

   TypeToken getType();
}
