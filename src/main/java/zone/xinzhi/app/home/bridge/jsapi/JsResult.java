/*
 * Generic immutable reply envelope holding an id, a name, an integer code, a message and a payload
 * of type T. ReaderJsInterface.postMessageSync builds one with code 0 and an empty message around
 * a handler's result, then serializes it with Gson.
 */
package zone.xinzhi.app.home.bridge.jsapi;

import core.CoreKt;

import androidx.annotation.Keep;

@Keep
public final class JsResult<T> {
    private final String id;
    private final String name;
    private final int code;
    private final String msg;
    private final T data;


    /**
     * id, name and msg must be non-null; data may be null, and Gson's default settings then leave
     * it out of the JSON.
     */
    public JsResult(String id, String name, int code, String msg, T data) {
        CoreKt.checkParameterNotNull(id, "id");
        CoreKt.checkParameterNotNull(name, "name");
        CoreKt.checkParameterNotNull(msg, "msg");
        this.id = id;
        this.name = name;
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getName() {
        return this.name;
    }
}
