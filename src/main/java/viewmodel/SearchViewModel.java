package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import repository.ReaderRepository;

/**
 * State of the search screen: repository.api is the SearchApi; keyword and typeNames are those of
 * the last search, keywordChanged tells whether it changed the keyword.
 */
public final class SearchViewModel extends ViewModel {
    public final ReaderRepository repository = new ReaderRepository(ReaderRepository.SEARCH);
    public String keyword = "";
    public boolean keywordChanged;
    public List<String> typeNames = new ArrayList<>();
}
