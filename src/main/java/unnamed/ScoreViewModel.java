package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;

/**
 * The home score screen's view model (HomeScoreFragment): the height of the score pages' content, the root view it is
 * compared with, the screen's state as it changes (uiEventLiveData) and the timer the screen stops when a page settles
 * or the screen is hidden.
 */
public final class ScoreViewModel extends ViewModel {
    public final MutableLiveData<Integer> itemHeight = new MutableLiveData<>();
    public final MutableLiveData<View> rootView = new MutableLiveData<>();
    public final MutableLiveData<State> uiEventLiveData = new MutableLiveData<>();
    public final Timer timer = new Timer(true);

    @Override
    protected void onCleared() {
        timer.cancel();
    }

    /** One state of the score screen: its content state. */
    public static final class State {
        public ScoreUiState scoreUiState;
    }
}
