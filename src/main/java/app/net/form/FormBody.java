/*
 * Builds a request body in URL-encoded form format from names and values that arrive already
 * encoded. Both lists are held as immutable lists from construction on. contentLength and writeTo
 * share one serializer, a, which writes either into the sink's buffer or into a scratch buffer
 * that is only measured.
 */
package app.net.form;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

public final class FormBody extends RequestBody {
    public static final MediaType CONTENT_TYPE;
    public final List encodedNames;
    public final List encodedValues;

    static {
        CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");
    }

    /**
     * Names and values are paired by index, so both lists must be the same size; a shorter value
     * list makes a throw IndexOutOfBoundsException.
     */
    public FormBody(ArrayList encodedNames, ArrayList encodedValues) {
        Intrinsics.checkNotNullParameter(encodedNames, "encodedNames");
        Intrinsics.checkNotNullParameter(encodedValues, "encodedValues");
        this.encodedNames = Util.toImmutableList(encodedNames);
        this.encodedValues = Util.toImmutableList(encodedValues);
    }

    // Writes the name=value pairs to the sink, or only counts their bytes when countOnly is set.
    public final long a(BufferedSink bufferedSink, boolean countOnly) {
        Buffer buffer;
        // Counting writes into a new Buffer so the count covers exactly the form text; writing
        // goes straight into the sink's own buffer without flushing it.
        if (countOnly) {
            buffer = new Buffer();
        } else {
            Intrinsics.checkNotNull(bufferedSink);
            buffer = bufferedSink.getBuffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        int i = 0;
        while (i < size) {
            int i2 = i + 1;
            // Bytes 38 and 61 are '&' and '='; the ampersand precedes every pair but the first, so
            // names [a, b] and values [1, 2] give a=1&b=2, which is 7 bytes.
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.encodedValues.get(i));
            i = i2;
        }
        // In write mode the result is always 0; only the counting call reports a length.
        if (!countOnly) {
            return 0;
        }
        long size2 = buffer.size();
        // The scratch buffer is cleared to release its contents before the count is returned.
        buffer.clear();
        return size2;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        return a(null, true);
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink bufferedSink) {
        a(bufferedSink, false);
    }
}
