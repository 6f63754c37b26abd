/*
 * Zero-argument function that builds a NoteApi implementation through MainApiClient.api.create.
 * NoteServices uses the shared INSTANCE as the producer of a lazily created NoteApi.
 */
package app.note.detail;

import app.note.api.NoteApi;

import kotlin.jvm.functions.Function0;

import app.network.MainApiClient;

import reflect.internal.LambdaBase;

public final class NoteServiceProvider extends LambdaBase implements Function0 {
    public static final NoteServiceProvider INSTANCE = new NoteServiceProvider(0);

    public NoteServiceProvider(int i) {
        super(i);
    }

    @Override // functions.Action0
    public final Object invoke() {
        return (NoteApi) MainApiClient.api.create(NoteApi.class);
    }
}
