/*
 * Shared Function0 instances that, when invoked, return an API interface created by
 * MainApiClient.api for their mode; one instance shows a toast instead. Callers hold the static
 * fields and invoke them to obtain a service object. Each invocation calls create again, and
 * nothing is cached here.
 */
package app.content.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.network.MainApiClient;
import app.net.api.CollectionApi;
import app.net.api.CollectionNoteApi;
import app.note.api.NoteApi;
import app.note.api.TagApi;
import app.ui.ToastHelper;

public final class ServiceLookup extends Lambda implements Function0 {
    /**
     * Go by the code, not the names: contentService yields CollectionApi, favoriteService NoteApi,
     * collectionService CollectionNoteApi and noteService TagApi. EMPTY_BODY only shows a
     * toast and returns Unit.
     */
    public static final ServiceLookup contentService = new ServiceLookup(0);
    public static final ServiceLookup EMPTY_BODY = new ServiceLookup(1);
    public static final ServiceLookup favoriteService = new ServiceLookup(2);
    public static final ServiceLookup collectionService = new ServiceLookup(3);
    public static final ServiceLookup noteService = new ServiceLookup(4);
    /**
     * tempStorageService yields app.net.api.TempStorageApi. tagService yields app.net.api.TagApi,
     * which is a different class from the app.note.api.TagApi returned for noteService.
     */
    public static final ServiceLookup tempStorageService = new ServiceLookup(5);
    public static final ServiceLookup tagService = new ServiceLookup(6);
    public final int mode;

    public ServiceLookup(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (CollectionApi) MainApiClient.api.create(CollectionApi.class);
            case 1:
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                // Returns Unit rather than an API object, so a caller that casts the result to a
                // service type fails for EMPTY_BODY.
                ToastHelper.showSuccessText("DATA NULL");
                return Unit.INSTANCE;
            case 2:
                return (NoteApi) MainApiClient.api.create(NoteApi.class);
            case 3:
                return (CollectionNoteApi) MainApiClient.api.create(CollectionNoteApi.class);
            case 5:
                return MainApiClient.api.create(app.net.api.TempStorageApi.class);
            case 6:
                return MainApiClient.api.create(app.net.api.TagApi.class);
            // Any other mode returns TagApi.
            default:
                return (TagApi) MainApiClient.api.create(TagApi.class);
        }
    }
}
