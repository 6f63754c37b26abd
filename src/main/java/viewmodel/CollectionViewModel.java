package viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.result.ResultExtensionsKt;
import kotlin.Unit;
import repository.CollectionRepository;

/**
 * Holds the user's pinned collections for the collection module on the home tabs. Each time an
 * observer becomes active the first page of pinned collections is fetched again
 * (GET /api/note/container/list with pin=true) and posted as a DataResult of PageData.
 */
public final class CollectionViewModel {
    public static final CollectionViewModel INSTANCE = new CollectionViewModel();

    public static final MutableLiveData liveData = new MutableLiveData() {
        @Override
        protected void onActive() {
            INSTANCE.refresh();
        }
    };

    private CollectionViewModel() {
    }

    /**
     * Loads the pinned collections off the main thread and posts the result.
     */
    public void refresh() {
        ResultExtensionsKt.runOnIo(() -> {
            liveData.postValue(ResultExtensionsKt.toDataResult(CollectionRepository.api().listCollections(1, 30, Boolean.TRUE, null, null)));
            return Unit.INSTANCE;
        });
    }
}
