package zone.xinzhi.app.home.bridge.jsapi;

import androidx.annotation.Keep;

/**
 * The reader style handed to the page on "reader.getStyle": the font's page-side family name,
 * font size and margin in px, line spacing as a multiple, and the background colour "#RRGGBB".
 */
@Keep
public final class JsStyle {
    private final String fontFamily;
    private final int fontSize;
    private final int margin;
    private final double lineSpace;
    private final String bgColor;

    public JsStyle(String fontFamily, int fontSize, int margin, double lineSpace, String bgColor) {
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.margin = margin;
        this.lineSpace = lineSpace;
        this.bgColor = bgColor;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getMargin() {
        return margin;
    }

    public double getLineSpace() {
        return lineSpace;
    }

    public String getBgColor() {
        return bgColor;
    }
}
