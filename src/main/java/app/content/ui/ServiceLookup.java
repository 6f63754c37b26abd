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
     * collectionService CollectionNoteApi and noteService TagApi. dataNullReporter only shows a
     * toast and returns Unit.
     */
    public static final ServiceLookup contentService = new ServiceLookup(0);
    public static final ServiceLookup dataNullReporter = new ServiceLookup(1);
    public static final ServiceLookup favoriteService = new ServiceLookup(2);
    public static final ServiceLookup collectionService = new ServiceLookup(3);
    public static final ServiceLookup noteService = new ServiceLookup(4);
    public final int mode;

    public ServiceLookup(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (CollectionApi) MainApiClient.INSTANCE.createService(CollectionApi.class);
            case 1:
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showSuccessText("DATA NULL");
                return Unit.INSTANCE;
            case 2:
                return (NoteApi) MainApiClient.INSTANCE.createService(NoteApi.class);
            case 3:
                return (CollectionNoteApi) MainApiClient.INSTANCE.createService(CollectionNoteApi.class);
            // Any mode above 3 returns TagApi.
            default:
                return (TagApi) MainApiClient.INSTANCE.createService(TagApi.class);
        }
    }
}
