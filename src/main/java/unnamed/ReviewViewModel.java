package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.privilia.core.driving.helpers.BaseTripData;

import java.util.List;

/**
 * The trip review list's view model: the trips its repository's review source loads (TaskProvider kind 5 subscribes,
 * Transformer0 kind 14 puts the list into reviews).
 */
public final class ReviewViewModel extends AppViewModel2 {
    public final ItemRepository repository;
    public final MutableLiveData<List<BaseTripData>> reviews = new MutableLiveData<>();

    public ReviewViewModel(Application application, ItemRepository repository) {
        super(application);
        this.repository = repository;
    }
}
