package palette;

/**
 * A kind of colour wanted from the cover: saturation and lightness bounds as [min, target, max]
 * and the weights of saturation, lightness and population in the score.
 */
public final class Target {
    public final float[] saturationBounds;
    public final float[] lightnessBounds;
    public final float[] weights;

    public static final Target LIGHT_VIBRANT = new Target(new float[]{0.35f, 1f, 1f}, new float[]{0.55f, 0.74f, 1f});
    public static final Target VIBRANT = new Target(new float[]{0.35f, 1f, 1f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final Target DARK_VIBRANT = new Target(new float[]{0.35f, 1f, 1f}, new float[]{0f, 0.26f, 0.45f});
    public static final Target LIGHT_MUTED = new Target(new float[]{0f, 0.3f, 0.4f}, new float[]{0.55f, 0.74f, 1f});
    public static final Target MUTED = new Target(new float[]{0f, 0.3f, 0.4f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final Target DARK_MUTED = new Target(new float[]{0f, 0.3f, 0.4f}, new float[]{0f, 0.26f, 0.45f});

    private Target(float[] saturationBounds, float[] lightnessBounds) {
        this.saturationBounds = saturationBounds;
        this.lightnessBounds = lightnessBounds;
        this.weights = new float[]{0.24f, 0.52f, 0.24f};
    }

    public float[] getSaturationBounds() {
        return saturationBounds;
    }

    public float[] getLightnessBounds() {
        return lightnessBounds;
    }

    public float[] getWeights() {
        return weights;
    }
}
