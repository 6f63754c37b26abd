/*
 * Builds a fixed table of adapter factories as static constants, each pairing a JDK class, or a
 * primitive and its wrapper class, with an AdapterInfo picked by an integer. Most factories go
 * through newFactory or newPrimitiveFactory, which both pass 0 as the last constructor argument.
 * The InetAddress, Calendar and ClassMarker entries call the constructors directly with 1 instead.
 * Some AdapterInfo values are published as fields with no factory of their own, and some are
 * passed through wrapped() before use.
 */
package adapter.factory;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import adapter.Adapter;
import adapter.AdapterInfo;
import adapter.ClassMarker;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class TypeAdapters {
    /**
     * These two factories have inline initializers, so they are set before the static block below
     * runs, because static initializers execute in textual order.
     */
    public static final TypeAdapterFactory classAdapter = newFactory(Class.class, new AdapterInfo(11).wrapped());
    public static final TypeAdapterFactory bitSetAdapter = newFactory(BitSet.class, new AdapterInfo(21).wrapped());
    /**
     * The finals from here on have no initializer, so the static block must assign each exactly
     * once or the class does not compile.
     */
    public static final AdapterInfo booleanKey;
    public static final PrimitiveAdapterFactory booleanFactory;
    public static final PrimitiveAdapterFactory byteFactory;
    public static final PrimitiveAdapterFactory shortFactory;
    public static final PrimitiveAdapterFactory integer;
    public static final TypeAdapterFactory atomicIntegerFactory;
    public static final TypeAdapterFactory atomicBooleanFactory;
    public static final TypeAdapterFactory atomicIntegerArrayFactory;
    public static final AdapterInfo keyChar;
    public static final PrimitiveAdapterFactory characterFactory;
    public static final AdapterInfo plainAdapter;
    public static final AdapterInfo plainValueAdapter;
    public static final AdapterInfo plainDataAdapter;
    public static final TypeAdapterFactory stringFactory;
    public static final TypeAdapterFactory stringBuilderFactory;
    public static final TypeAdapterFactory stringBufferFactory;
    public static final TypeAdapterFactory urlFactory;
    public static final TypeAdapterFactory uriFactory;
    public static final TypeAdapterFactory inetAddressFactory;
    public static final TypeAdapterFactory uuidFactory;
    public static final TypeAdapterFactory currencyFactory;
    public static final PrimitiveAdapterFactory calendar;
    public static final TypeAdapterFactory localeFactory;
    public static final AdapterInfo jsonElement;
    public static final TypeAdapterFactory jsonElementFactory;
    public static final EnumKind enums;

    static {
        // The boolean info stays local and is reachable only through booleanFactory, while
        // booleanKey is a separate info published on its own.
        AdapterInfo booleanAdapter = new AdapterInfo(22);
        booleanKey = new AdapterInfo(23);
        booleanFactory = newPrimitiveFactory(Boolean.TYPE, Boolean.class, booleanAdapter);
        AdapterInfo byteAdapter = new AdapterInfo(24);
        byteFactory = newPrimitiveFactory(Byte.TYPE, Byte.class, byteAdapter);
        AdapterInfo shortAdapter = new AdapterInfo(25);
        shortFactory = newPrimitiveFactory(Short.TYPE, Short.class, shortAdapter);
        AdapterInfo intAdapter = new AdapterInfo(26);
        integer = newPrimitiveFactory(Integer.TYPE, Integer.class, intAdapter);
        // The atomic types get wrapped infos, like Class, BitSet and Currency.
        atomicIntegerFactory = newFactory(AtomicInteger.class, new AdapterInfo(27).wrapped());
        atomicBooleanFactory = newFactory(AtomicBoolean.class, new AdapterInfo(28).wrapped());
        atomicIntegerArrayFactory = newFactory(AtomicIntegerArray.class, new AdapterInfo(1).wrapped());
        // keyChar and the three plain infos are published without a factory built around them
        // here.
        keyChar = new AdapterInfo(2);
        AdapterInfo charAdapter = new AdapterInfo(5);
        characterFactory = newPrimitiveFactory(Character.TYPE, Character.class, charAdapter);
        AdapterInfo stringAdapter = new AdapterInfo(6);
        plainAdapter = new AdapterInfo(7);
        plainValueAdapter = new AdapterInfo(8);
        plainDataAdapter = new AdapterInfo(9);
        stringFactory = newFactory(String.class, stringAdapter);
        stringBuilderFactory = newFactory(StringBuilder.class, new AdapterInfo(10));
        stringBufferFactory = newFactory(StringBuffer.class, new AdapterInfo(12));
        urlFactory = newFactory(URL.class, new AdapterInfo(13));
        uriFactory = newFactory(URI.class, new AdapterInfo(14));
        Class<InetAddress> inetAddressType = InetAddress.class;
        AdapterInfo inetAddressAdapter = new AdapterInfo(15);
        // Built directly rather than through newFactory so that the last argument is 1 rather than
        // 0.
        inetAddressFactory = new TypeAdapterFactory(inetAddressType, inetAddressAdapter, 1);
        uuidFactory = newFactory(UUID.class, new AdapterInfo(16));
        currencyFactory = newFactory(Currency.class, new AdapterInfo(17).wrapped());
        Class<Calendar> calendarType = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarType = GregorianCalendar.class;
        AdapterInfo calendarAdapter = new AdapterInfo(18);
        // Calendar and GregorianCalendar fill the two class slots that the other primitive
        // factories use for a primitive type and its wrapper, and the last argument is 1.
        calendar = new PrimitiveAdapterFactory(calendarType, gregorianCalendarType, calendarAdapter, 1);
        localeFactory = newFactory(Locale.class, new AdapterInfo(19));
        jsonElement = new AdapterInfo(20);
        // The factory is keyed to ClassMarker rather than a JDK class, and its info is also
        // exposed on its own as jsonElement.
        jsonElementFactory = new TypeAdapterFactory(ClassMarker.class, jsonElement, 1);
        enums = new EnumKind(2);
    }

    /**
     * Shared shortcut for the common case, with the last constructor argument fixed at 0.
     */
    public static TypeAdapterFactory newFactory(Class type, Adapter adapter) {
        return new TypeAdapterFactory(type, adapter, 0);
    }

    /**
     * Same as newFactory, but registers both the primitive class and its wrapper class against one
     * adapter.
     */
    public static PrimitiveAdapterFactory newPrimitiveFactory(Class primitiveType, Class wrapperType, Adapter adapter) {
        return new PrimitiveAdapterFactory(primitiveType, wrapperType, adapter, 0);
    }
}
