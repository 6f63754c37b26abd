package F;

import android.util.Size;

import java.util.List;

/**
 * Narrows the candidate output sizes.
 */
public interface SizeConverter {
    List<Size> filter(List<Size> sizes, int rotationDegrees);
}
