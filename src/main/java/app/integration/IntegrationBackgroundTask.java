package app.integration;

import app.util.ActivityRefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Sync now" from a bound card's menu: the server syncs bound integrations by itself, so this
 * refreshes the open integration list to show the current sync state.
 */
public final class IntegrationBackgroundTask implements Function0<Object> {
    public static final IntegrationBackgroundTask INSTANCE = new IntegrationBackgroundTask();

    private IntegrationBackgroundTask() {
    }

    @Override
    public Object invoke() {
        IntegrationFragment fragment = ActivityRefs.dataStore;
        if (fragment != null) {
            fragment.reloadList();
        }
        return Unit.INSTANCE;
    }
}
