package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.network.Result;
import app.note.api.NoteApi;

import core.CoreKt;

import repository.ReaderRepository;

import zone.xinzhi.app.home.data.NotePairReqBody;
import zone.xinzhi.app.home.data.NoteReqItem;

/**
 * View model of the reader and the reading lists: repository.api is their NoteApi.
 */
public final class ReaderRepositoryHolder extends ViewModel {
    public final ReaderRepository repository = new ReaderRepository(ReaderRepository.NOTE);

    /**
     * Takes one item back out of the waste basket; the LiveData receives the server's Result.
     */
    public final LiveData<Result> queryRecords(String id, String itemType) {
        List<NoteReqItem> items = new ArrayList<>();
        items.add(new NoteReqItem(id, itemType));
        return CoreKt.asLiveData(((NoteApi) repository.api).recoverNotes(new NotePairReqBody(items)));
    }
}
