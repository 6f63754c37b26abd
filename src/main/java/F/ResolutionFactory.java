package F;

/**
 * Picks an output resolution: aspect ratio, resolution strategy, size filter and the rotation the
 * sizes are given for (0 when unset).
 */
public final class ResolutionFactory {
    public final ResolutionInfoHolder resolutionInfo;
    public final SizeConverter outputSizes;
    public final SizeHolder defaultSize;
    public final int rotationDegrees;

    public ResolutionFactory(ResolutionInfoHolder resolutionInfo, SizeConverter outputSizes, SizeHolder defaultSize, int rotationDegrees) {
        this.resolutionInfo = resolutionInfo;
        this.outputSizes = outputSizes;
        this.defaultSize = defaultSize;
        this.rotationDegrees = rotationDegrees;
    }
}
