package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class AppViewModel2 extends AndroidViewModel {
    public final gw statusLiveData;

    public final gw errorLiveData;

    public final gw resultLiveData;

    public final gw progressLiveData;

    public final gw messageLiveData;

    public AppViewModel2(Application application) {
        super(application);
        RuntimeChecks.checkParameterNotNull(application, "application");
        // The application is checked right after super (Java runs super first). All five holders
        // are built with the same argument 2.
        statusLiveData = new gw(2);
        errorLiveData = new gw(2);
        resultLiveData = new gw(2);
        progressLiveData = new gw(2);
        messageLiveData = new gw(2);
    }

}
