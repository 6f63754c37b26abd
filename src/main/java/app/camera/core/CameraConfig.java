/*
 * Read-only option store keyed by OptionKey, with a priority per option, plus static helpers that
 * combine two configs into an OptionsBundle. merge starts from the second config and feeds every
 * option of the first through mergeOption. As a result the first config supplies the value and
 * priority for each key it defines. Only the resolution selector option is combined field by field
 * rather than taken whole.
 */
package app.camera.core;

import app.camera.ConfigListener;

import F.ResolutionFactory;
import F.ResolutionInfoHolder;
import F.SizeConverter;
import F.SizeHolder;

import java.util.Objects;
import java.util.Set;

public interface CameraConfig {
    void addListener(ConfigListener param1);

    boolean containsOption(OptionKey param1);

    Object insertOption(OptionKey param1, OptionPriority param2);

    Set listOptions();

    Set listPriorities(OptionKey param1);

    OptionPriority getPriority(OptionKey param1);

    Object retrieveOption(OptionKey param1, Object param2);

    Object retrieveValue(OptionKey param1);

    
    static OptionsBundle merge(CameraConfig first, CameraConfig second) {
        // With both inputs null the shared empty bundle is returned and nothing is allocated.
        if (first == null && second == null) {
            return OptionsBundle.EMPTY;
        }

        final MutableOptionsBundle mutableOptionsBundle;
        if (second != null) {
            mutableOptionsBundle = MutableOptionsBundle.from(second);
        } else {
            mutableOptionsBundle = MutableOptionsBundle.create();
        }

        if (first != null) {
            // first is passed as mergeOption's third argument, so its value and priority are
            // inserted for every key it lists.
            for (final OptionKey key : (Set<OptionKey>) first.listOptions()) {
                mergeOption(mutableOptionsBundle, second, first, key);
            }
        }

        return OptionsBundle.from(mutableOptionsBundle);
    }


    // cameraConfig2 wins; for the resolution selector its unset parts are taken from cameraConfig1
    static void mergeOption(MutableOptionsBundle mutableOptionsBundle, CameraConfig cameraConfig1, CameraConfig cameraConfig2, OptionKey optionKey) {
        // For every other key, the value is taken as is, along with its priority from
        // cameraConfig2.
        if (!Objects.equals(optionKey, CameraOptionsKt.RESOLUTION_SELECTOR_OPTION)) {
            mutableOptionsBundle.insertOption(optionKey, cameraConfig2.getPriority(optionKey), cameraConfig2.retrieveValue(optionKey));
            return;
        }

        ResolutionFactory resolutionFactory = (ResolutionFactory) cameraConfig2.retrieveOption(optionKey, null);
        // cameraConfig1 may be null here because merge passes second, which can be null.
        final ResolutionFactory resolutionFactory2 = cameraConfig1 == null ? null : (ResolutionFactory) cameraConfig1.retrieveOption(optionKey, null);
        // The priority comes from cameraConfig2 even when most fields come from cameraConfig1.
        final OptionPriority priority = cameraConfig2.getPriority(optionKey);
        
        if (resolutionFactory != null) {
            if (resolutionFactory2 != null) {
                ResolutionInfoHolder resolutionInfo = resolutionFactory.resolutionInfo;
                if (resolutionInfo == null) {
                    resolutionInfo = resolutionFactory2.resolutionInfo;
                }

                SizeConverter outputSizes = resolutionFactory.outputSizes;
                if (outputSizes == null) {
                    outputSizes = resolutionFactory2.outputSizes;
                }

                SizeHolder defaultSize = resolutionFactory.defaultSize;
                if (defaultSize == null) {
                    defaultSize = resolutionFactory2.defaultSize;
                }

                int rotationDegrees = resolutionFactory.rotationDegrees;
                // A rotation of 0 counts as unset, so 0 in cameraConfig2 and 90 in cameraConfig1
                // gives 90, and cameraConfig2 can never force 0 over a nonzero value.
                if (rotationDegrees == 0) {
                    rotationDegrees = resolutionFactory2.rotationDegrees;
                }

                resolutionFactory = new ResolutionFactory(resolutionInfo, outputSizes, defaultSize, rotationDegrees);
            }
        } else {
            // Without a selector in cameraConfig2, cameraConfig1's selector is used whole; this is
            // null when neither has one, and null is then inserted.
            resolutionFactory = resolutionFactory2;
        }

        mutableOptionsBundle.insertOption(optionKey, priority, resolutionFactory);
    }
}
