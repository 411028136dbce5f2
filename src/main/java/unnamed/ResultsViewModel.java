package unnamed;

/**
 * A result list's view model: the list its repository fetches (TaskProvider kind 9), the items it shows and whether
 * that list is empty (CallbackDispatcher's default kind posts both; an empty list leaves the last items shown).
 */
public final class ResultsViewModel extends BaseViewModel {
    public final ResultsSource repository;
    public final EventBuffer items = new EventBuffer();
    public final EventBuffer emptyState = new EventBuffer();

    public ResultsViewModel(ResultsSource repository) {
        this.repository = repository;
    }
}
