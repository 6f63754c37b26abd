/*
 * Gives Gson one fixed adapter for a single class or, by kind, for that class and its subclasses,
 * and returns null otherwise so Gson moves on to its next factory.
 */
package adapter.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import adapter.Adapter;

/**
 * Hands out adapter for type: kind 0 for exactly that class, kind 1 for it and its subclasses.
 */
public final class TypeAdapterFactory implements com.google.gson.TypeAdapterFactory {
    public final Class type;
    public final Adapter adapter;
    public final int kind;

    public TypeAdapterFactory(Class type, Adapter adapter, int kind) {
        this.type = type;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<?> rawType = typeToken.getRawType();
        // With type Number, kind 0 matches only Number itself; any other kind also matches
        // Integer, because isAssignableFrom holds for subclasses.
        boolean matches = kind == 0 ? rawType == type : type.isAssignableFrom(rawType);
        return matches ? (TypeAdapter<T>) adapter : null;
    }
}
