package palette;

import androidx.core.graphics.ColorUtils;

/**
 * One colour of the cover with the number of pixels that fell into it.
 */
public final class Swatch {
    public final int rgb;
    public final int population;
    public final float[] hsl = new float[3];

    public Swatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
        ColorUtils.colorToHSL(rgb, hsl);
    }

    public int getRgb() {
        return rgb;
    }

    public int getPopulation() {
        return population;
    }

    public float[] getHsl() {
        return hsl;
    }
}
