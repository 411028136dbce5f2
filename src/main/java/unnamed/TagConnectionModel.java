package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The tag pairing screen's model (TagPairingActivity.getModel): connectionResult holds whether the chosen tag's
 * last removal (TagClient.connect) succeeded (ResultHandler kind 7 hands the client's reply here).
 */
public class TagConnectionModel extends ViewModel {
    public final MutableLiveData<Boolean> connectionResult = new MutableLiveData<>();

    public void onConnectResult(UploadResult result) {
        connectionResult.postValue(result.code == 200 && Boolean.TRUE.equals(result.data));
    }
}
