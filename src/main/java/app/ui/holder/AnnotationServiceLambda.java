/*
 * Provides values when invoked: type 0 gives a NoteAnnotationApi service and type 1 shows a toast
 * and returns Unit. Any other type gives a CollectionNoteApi service. The three static instances
 * cover these types.
 */
package app.ui.holder;

import kotlin.Unit;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function0;

import app.net.api.NoteAnnotationApi;
import app.net.api.CollectionNoteApi;
import app.network.MainApiClient;
import app.ui.ToastHelper;

public final class AnnotationServiceLambda extends LambdaBase implements Function0 {
    public static final AnnotationServiceLambda ANNOTATION_API = new AnnotationServiceLambda(0);
    public static final AnnotationServiceLambda DATA_NULL = new AnnotationServiceLambda(1);
    public static final AnnotationServiceLambda COLLECTION_API = new AnnotationServiceLambda(2);

    public final int type;

    public AnnotationServiceLambda(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                Unit unit = Unit.INSTANCE;
                ToastHelper.showSuccessText("A2LF DATA NULL");
                return unit;
            }
            // MainApiClient.api.create is called again on every invoke, so any caching is up to
            // the caller.
            return (CollectionNoteApi) MainApiClient.api.create(CollectionNoteApi.class);
        }
        return (NoteAnnotationApi) MainApiClient.api.create(NoteAnnotationApi.class);
    }
}
