package viewmodel;

import androidx.lifecycle.ViewModel;

import repository.ReaderRepository;

/**
 * View model of the tag picker: repository.api is the app.note.api.TagApi.
 */
public final class TagViewModel extends ViewModel {
    public final ReaderRepository repository = new ReaderRepository(ReaderRepository.TAG);
}
