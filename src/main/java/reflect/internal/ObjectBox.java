/*
 * Mutable, serializable holder for one object reference; toString prints "null" when value is
 * null.
 */
package reflect.internal;

import java.io.Serializable;

public final class ObjectBox implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
