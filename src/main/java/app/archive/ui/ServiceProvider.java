/*
 * Supplies an ArchivedNoteApi built by MainApiClient.api; INSTANCE is a zero-argument lambda, and
 * each invoke calls create again, so nothing is cached here.
 */
package app.archive.ui;

import app.net.api.ArchivedNoteApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.network.MainApiClient;

public final class ServiceProvider extends Lambda implements Function0 {
    public static final ServiceProvider INSTANCE = new ServiceProvider(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MainApiClient.api.create(ArchivedNoteApi.class);
    }

    public ServiceProvider(int i) {
        super(i);
    }
}
