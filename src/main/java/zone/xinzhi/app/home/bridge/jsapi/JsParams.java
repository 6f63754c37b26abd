/*
 * Generic immutable envelope of an id, a name and a payload of type T. The constructor rejects a
 * null id or name but accepts a null payload.
 */
package zone.xinzhi.app.home.bridge.jsapi;

import core.CoreKt;

import androidx.annotation.Keep;

@Keep
public final class JsParams<T> {
    private final String id;
    private final String name;
    private final T data;

    public JsParams(String id, String name, T data) {
        CoreKt.checkParameterNotNull(id, "id");
        CoreKt.checkParameterNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
