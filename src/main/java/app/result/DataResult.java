/*
 * Holds the outcome of a call as either a data value or an error message. isFailure checks only
 * data: non-null data counts as success even when error is also set, and a result with both null
 * is a failure with no message.
 */
package app.result;

import S2.v_2;

public final class DataResult {
    public final Object data;
    public final String error;

    public DataResult(Object data, String error) {
        this.data = data;
        this.error = error;
    }

    public final boolean isFailure() {
        return this.data == null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataResult)) {
            return false;
        }
        DataResult dataResult = (DataResult) other;
        if (!v_2.k(this.data, dataResult.data) || !v_2.k(this.error, dataResult.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        // Computes 31 * hash(data) + hash(error), with null counting as 0, so results that are
        // equal by equals get the same hash.
        int m = (obj == null ? 0 : obj.hashCode()) * 31;
        String str = this.error;
        return m + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DataResult(data=" + this.data + ", error=" + this.error + ")";
    }
}
