/*
 * Defines the option keys for an image input's format and dynamic range, and reads the format back
 * as an int.
 */
package app.camera.core;

import androidx.camera.core.DynamicRange;

public interface ImageInputConfig extends ReadableConfig {
    static OptionKey createInputFormatOption() {
        return new OptionKey("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    }

    default int getInputFormat() {
        // The stored Integer is unboxed, so a null value throws NullPointerException.
        return (int) this.retrieveValue(INPUT_FORMAT_OPTION);
    }
    
    OptionKey INPUT_FORMAT_OPTION = createInputFormatOption();
    OptionKey INPUT_DYNAMIC_RANGE_OPTION = new OptionKey("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);
}
