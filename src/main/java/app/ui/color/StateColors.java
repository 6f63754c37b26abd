/*
 * Builds Android color state lists whose colors are a source list's colors with doubled alpha, and
 * checks state sets for an enabled-and-interacting combination. buildStateColorList reads the
 * source at three state sets through getStateAlphaColor and pairs the results with selected,
 * focused and fallback entries. nonNullColorList replaces a missing list with a transparent one.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class StateColors {
    public static final int[] statePressed = {
            android.R.attr.state_pressed
    };

    public static final int[] stateFocused = {
            android.R.attr.state_focused
    };
    public static final int[] stateSelectedPressed = {
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] stateSelected = {
            android.R.attr.state_selected
    };

    /**
     * ColorStateList uses the first spec that matches. A selected view gets the source's
     * selected-and-pressed color, a focused view its focused color, and any other state its
     * pressed color, each with its alpha doubled.
     */
    public static ColorStateList buildStateColorList(ColorStateList colorStateList) {
       return new ColorStateList(
                new int[][]{stateSelected, stateFocused, StateSet.NOTHING},
                new int[]{
                        getStateAlphaColor(colorStateList, stateSelectedPressed),
                        getStateAlphaColor(colorStateList, stateFocused),
                        getStateAlphaColor(colorStateList, statePressed),
                }
        );
    }

    public static int getStateAlphaColor(ColorStateList colorStateList, int[] stateSelectedPressed) {
        // Reads the color for the given states, falling back to the list's default color. A null
        // list gives 0, which stays fully transparent after doubling.
        var defaultColor = colorStateList != null ? colorStateList.getColorForState(stateSelectedPressed, colorStateList.getDefaultColor()) : 0;
        // For example, alpha 0x40 becomes 0x80, while 0x90 doubles to 0x120 and is capped at 0xff.
        // The RGB channels are unchanged.
        return ColorUtils.setAlphaComponent(defaultColor, Math.min(Color.alpha(defaultColor) * 2, 0xff));
    }

    public static ColorStateList nonNullColorList(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        return colorStateList;
    }

    /**
     * Returns true only when state_enabled appears together with at least one of focused, pressed
     * or hovered. For example, {enabled, pressed} gives true, while {pressed} or {enabled} alone
     * gives false.
     */
    public static boolean isInteractiveEnabled(int[] stateSet) {
        var hasEnabled = false;
        var hasOneOf = false;
        for (var state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasOneOf = true;
            }
        }
        return hasEnabled && hasOneOf;
    }
}
