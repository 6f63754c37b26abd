package app.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * String building for messages, keys and toString, and reading list elements from a parcel.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** first followed by second, e.g. ("An unknown field for index ", 3) gives "An unknown field for index 3". */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** A builder holding first then second, to append more to. */
    public static StringBuilder joinAsBuilder(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    /** builder with value and suffix appended, as a string (the end of a toString). */
    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        return appendAndClose(builder, value, suffix);
    }

    /**
     * Reads one element with creator, adds it to list and returns index + step, the index of the
     * next element to read.
     */
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** Hands a side sheet's slide to one of its registered callbacks; none is ever registered here. */
    public static void recycle(Object callback) {
    }
}
