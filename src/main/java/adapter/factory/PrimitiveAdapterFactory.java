package adapter.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import adapter.Adapter;

/**
 * Hands out adapter for either of two classes: a primitive and its wrapper (kind 0), or a base
 * class and one subclass (kind 1, e.g. Calendar and GregorianCalendar).
 */
public final class PrimitiveAdapterFactory implements com.google.gson.TypeAdapterFactory {
    public final Class first;
    public final Class second;
    public final Adapter adapter;
    public final int kind;

    public PrimitiveAdapterFactory(Class first, Class second, Adapter adapter, int kind) {
        this.first = first;
        this.second = second;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<?> rawType = typeToken.getRawType();
        return rawType == first || rawType == second ? (TypeAdapter<T>) adapter : null;
    }
}
