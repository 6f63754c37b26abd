/*
 * Reads the camera's recommended ten-bit dynamic range profile and converts it to a DynamicRange,
 * returning null when the characteristics report none.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.DynamicRange;
import profile.DynamicRangeConversions;

public abstract class TenBitProfiles {
    public static DynamicRange getTenBitProfile(CameraCharacteristicsCompat characteristics) {
        Long l = (Long) characteristics.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        return l != null ? DynamicRangeConversions.fromProfile(l) : null;
    }
}
