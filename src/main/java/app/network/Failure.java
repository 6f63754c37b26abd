/*
 * Failure is the error outcome of Result and carries a message that must not be null. Equality,
 * hash and text form all depend on the message alone.
 */
package app.network;

import app.action.ParcelUtils;

import support.Checks;

public final class Failure extends Result {
    public final String message;

    public Failure(String s) {
        super();
        // Null is rejected here, which is why hashCode can call message.hashCode() without
        // checking for null.
        Checks.checkNotNullParameter(s, "message");
        this.message = s;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failure)) {
            return false;
        }
        Failure other = (Failure)o;
        if (!Checks.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return ParcelUtils.appendAndToString(new StringBuilder("Failure(message="), this.message, ")");
    }
}
