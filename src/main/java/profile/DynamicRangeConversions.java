package profile;

import androidx.camera.core.DynamicRange;

/**
 * Camera2 dynamic range profiles as CameraX dynamic ranges.
 */
public final class DynamicRangeConversions {
    private DynamicRangeConversions() {
    }

    /** The dynamic range of a DynamicRangeProfiles constant, or null if it has none. */
    public static DynamicRange fromProfile(Long profile) {
        return androidx.camera.camera2.internal.compat.params.DynamicRangeConversions.profileToDynamicRange(profile);
    }
}
