package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.Result;
import app.note.api.NoteApi;

import core.CoreKt;

import repository.ReaderRepository;

import zone.xinzhi.app.home.data.SaveShareReqBody;

/**
 * View model of the home screen, its tabs and the note editor. Each source holds one server
 * interface in its api: noteSource (also read as noteHolder and apiHolder) the NoteApi,
 * versionSource the VersionApi, repository the NoteEditApi.
 */
public final class FetchRepository extends ViewModel {
    public final ReaderRepository noteSource = new ReaderRepository(ReaderRepository.NOTE);
    public final ReaderRepository noteHolder = noteSource;
    public final ReaderRepository apiHolder = noteSource;
    public final ReaderRepository versionSource = new ReaderRepository(ReaderRepository.VERSION);
    public final ReaderRepository repository = new ReaderRepository(ReaderRepository.NOTE_EDIT);
    /** The ideas tab reloads when this turns true. */
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    /** Saves a shared link (POST /api/note/collection/save-share); the LiveData gets the Result. */
    public final LiveData<Result> fetchLink(String link) {
        return CoreKt.asLiveData(((NoteApi) noteSource.api).saveShare(new SaveShareReqBody(link, "LINK")));
    }

    /** Saves a link taken from the clipboard, the same way as a shared one. */
    public final LiveData<Result> fetch(String text) {
        return fetchLink(text);
    }
}
