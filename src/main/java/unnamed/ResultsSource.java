package unnamed;

import io.reactivex.Maybe;

/** Where a ResultsViewModel's list comes from: fetch loads it once (TaskProvider kind 9 subscribes on the main thread). */
public interface ResultsSource {
    Maybe fetch();
}
