/*
 * Immutable result holding a cover image, a main color and a title as strings, exposed only
 * through read-only getters.
 */
package zone.xinzhi.app.model.sub;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

@Keep
public final class SubResultBean {
    private final String coverImg;
    private final String mainColor;
    private final String title;

    /**
     * The arguments are checked for null in declaration order, so when several are null the error
     * names coverImg first.
     */
    public SubResultBean(String coverImg, String mainColor, String title) {
        Intrinsics.checkNotNullParameter(coverImg, "coverImg");
        Intrinsics.checkNotNullParameter(mainColor, "mainColor");
        Intrinsics.checkNotNullParameter(title, "title");
        this.coverImg = coverImg;
        this.mainColor = mainColor;
        this.title = title;
    }


    public final String getCoverImg() {
        return this.coverImg;
    }

    public final String getMainColor() {
        return this.mainColor;
    }

    public final String getTitle() {
        return this.title;
    }
}
