package F;

import android.util.Size;

/**
 * The bound size to look for and how to fall back from it.
 */
public final class SizeHolder {
    public final Size boundSize;
    public final int fallbackRule;

    public SizeHolder(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
