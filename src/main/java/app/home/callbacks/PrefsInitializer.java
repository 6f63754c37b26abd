package app.home.callbacks;

import app.util.PrefsStore;

import kotlin.jvm.functions.Function0;

/**
 * Opens the app's preference store ("nl_sp") for the home screen's lazy sharedPrefs.
 */
public final class PrefsInitializer implements Function0<PrefsStore> {
    public static final PrefsInitializer instance = new PrefsInitializer();

    @Override
    public PrefsStore invoke() {
        return new PrefsStore();
    }
}
