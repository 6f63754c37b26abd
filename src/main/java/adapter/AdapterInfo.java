/*
 * Wraps one of Gson's built-in TypeAdapters, chosen by an int kind, and forwards read and write to
 * it. The public constructor looks the delegate up with builtIn. wrapped() keeps the kind but
 * swaps in the delegate's nullSafe form, so JSON null is handled by the wrapper and never reaches
 * the built-in adapter.
 */
package adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The built-in adapters, picked by kind: 1 AtomicIntegerArray, 2 long, 3 float, 4 double,
 * 5 char, 6 String, 7 BigDecimal, 8 BigInteger, 9 lazily parsed number, 10 StringBuilder,
 * 11 Class, 12 StringBuffer, 13 URL, 14 URI, 15 InetAddress, 16 UUID, 17 Currency, 18 Calendar,
 * 19 Locale, 20 JSON tree, 21 BitSet, 22 boolean, 23 boolean written as a string, 24 byte,
 * 25 short, 26 int, 27 AtomicInteger, 28 AtomicBoolean.
 */
public final class AdapterInfo extends Adapter {
    /**
     * Kept so that wrapped() can build a sibling for the same kind.
     */
    public final int kind;
    public final TypeAdapter delegate;

    public AdapterInfo(int kind) {
        this(kind, builtIn(kind));
    }

    private AdapterInfo(int kind, TypeAdapter delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Any kind outside 1 to 27, including 0 and negative numbers, falls to the default and yields
     * the AtomicBoolean adapter, the same one that 28 selects.
     */
    private static TypeAdapter builtIn(int kind) {
        switch (kind) {
            case 1: return TypeAdapters.ATOMIC_INTEGER_ARRAY;
            case 2: return TypeAdapters.LONG;
            case 3: return TypeAdapters.FLOAT;
            case 4: return TypeAdapters.DOUBLE;
            case 5: return TypeAdapters.CHARACTER;
            case 6: return TypeAdapters.STRING;
            case 7: return TypeAdapters.BIG_DECIMAL;
            case 8: return TypeAdapters.BIG_INTEGER;
            case 9: return TypeAdapters.LAZILY_PARSED_NUMBER;
            case 10: return TypeAdapters.STRING_BUILDER;
            case 11: return TypeAdapters.CLASS;
            case 12: return TypeAdapters.STRING_BUFFER;
            case 13: return TypeAdapters.URL;
            case 14: return TypeAdapters.URI;
            case 15: return TypeAdapters.INET_ADDRESS;
            case 16: return TypeAdapters.UUID;
            case 17: return TypeAdapters.CURRENCY;
            case 18: return TypeAdapters.CALENDAR;
            case 19: return TypeAdapters.LOCALE;
            case 20: return TypeAdapters.JSON_ELEMENT;
            case 21: return TypeAdapters.BIT_SET;
            case 22: return TypeAdapters.BOOLEAN;
            case 23: return TypeAdapters.BOOLEAN_AS_STRING;
            case 24: return TypeAdapters.BYTE;
            case 25: return TypeAdapters.SHORT;
            case 26: return TypeAdapters.INTEGER;
            case 27: return TypeAdapters.ATOMIC_INTEGER;
            default: return TypeAdapters.ATOMIC_BOOLEAN;
        }
    }

    @Override
    public Adapter wrapped() {
        // Returns a new instance and leaves this one unchanged.
        return new AdapterInfo(kind, delegate.nullSafe());
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
