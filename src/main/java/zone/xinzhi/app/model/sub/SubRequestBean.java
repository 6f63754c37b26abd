/*
 * Immutable request body holding one code string, which the constructor rejects when null through
 * the Kotlin intrinsic check.
 */
package zone.xinzhi.app.model.sub;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

@Keep
public final class SubRequestBean {
    private final String code;

    public SubRequestBean(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }


    public final String getCode() {
        return this.code;
    }
}
