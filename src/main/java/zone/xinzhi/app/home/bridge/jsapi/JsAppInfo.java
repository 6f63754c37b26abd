/*
 * Immutable value holding an OS name, a version string and two integer safe-area values, top and
 * bottom. The constructor checks that both strings are non-null; the two integers are stored
 * without any range check.
 */
package zone.xinzhi.app.home.bridge.jsapi;

import core.CoreKt;

import androidx.annotation.Keep;

@Keep
public final class JsAppInfo {

    private final String os;
    private final String version;
    private final int safeAreaTop;
    private final int safeAreaBottom;


    public JsAppInfo(String os, String version, int safeAreaTop, int safeAreaBottom) {
        CoreKt.checkParameterNotNull(os, "os");
        CoreKt.checkParameterNotNull(version, "version");
        this.os = os;
        this.version = version;
        this.safeAreaTop = safeAreaTop;
        this.safeAreaBottom = safeAreaBottom;
    }

    public final String getOs() {
        return this.os;
    }

    public final int getSafeAreaBottom() {
        return this.safeAreaBottom;
    }

    public final int getSafeAreaTop() {
        return this.safeAreaTop;
    }

    public final String getVersion() {
        return this.version;
    }
}
