package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The policy details screen's view model: PolicyDetailsFragment takes it from its own store and
 * hands it to the screen's binding.
 */
public class PolicyViewModel extends ViewModel {
    /** The policy's details, status, period, coverage and documents, each observed by the screen. */
    public final MutableLiveData<Object> policyDetails = new MutableLiveData<>();
    public final MutableLiveData<Object> policyStatus = new MutableLiveData<>();
    public final MutableLiveData<Object> policyPeriod = new MutableLiveData<>();
    public final MutableLiveData<Object> policyCoverage = new MutableLiveData<>();
    public final MutableLiveData<Object> policyDocuments = new MutableLiveData<>();
}
