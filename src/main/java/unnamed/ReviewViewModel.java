package unnamed;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.privilia.core.driving.helpers.BaseTripData;

import java.util.List;

/**
 * The trip review list's view model: the trips its repository's review source loads (TaskProvider kind 5 subscribes
 * and returns the buffer reviews holds, Transformer0 kind 14 puts the list into it).
 */
public final class ReviewViewModel extends AppViewModel2 {
    public final ItemRepository repository;
    public final Lazy<EventBuffer<List<BaseTripData>>> reviews = LazyKt.lazy(() -> (EventBuffer<List<BaseTripData>>) new TaskProvider(5, this).get());

    public ReviewViewModel(Application application, ItemRepository repository) {
        super(application);
        this.repository = repository;
    }
}
