package F;

/**
 * The preferred aspect ratio and how to fall back from it.
 */
public final class ResolutionInfoHolder {
    public final int aspectRatio;
    public final int fallbackRule;

    public ResolutionInfoHolder(int aspectRatio, int fallbackRule) {
        this.aspectRatio = aspectRatio;
        this.fallbackRule = fallbackRule;
    }
}
