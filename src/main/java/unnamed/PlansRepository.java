package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.privilia.plan_info.plans.PAYDPlan;

/** The plans repository whose loadPlansInfo() hands out the current PAYD plan as LiveData. */
public class PlansRepository {
    public final MutableLiveData<PAYDPlan> plansInfo = new MutableLiveData<>();

    public LiveData<PAYDPlan> loadPlansInfo() {
        return plansInfo;
    }
}
