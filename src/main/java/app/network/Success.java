/*
 * Success is the successful outcome of Result and wraps a data value that may be null.
 */
package app.network;

import support.Checks;

public final class Success extends Result {
    public final Object data;

    public Success(Object obj) {
        super();
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        if (!Checks.areEqual(this.data, ((Success)obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null data hashes to 0, which agrees with equals: two Successes with null data are equal.
        Object obj = this.data;
        return obj == null ? 0 : obj.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
