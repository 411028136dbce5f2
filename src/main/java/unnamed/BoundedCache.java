package unnamed;

import android.content.Context;

import androidx.work.Data;

import com.google.gson.reflect.TypeToken;
import com.privilia.core.driving.detection.freqLocation.FrequentLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Small roles chosen by kind. 13 is FreqLocationSyncWorker's task: it fetches the driver's
 * frequent locations (enrollments/{e}/drivers/null/freq_loc) and hands them to the
 * frequent-location stop check (FrequencyFilter's settings). 9 reads the reply of the crash's
 * raw-data upload (the PUT to the report's raw_data_url): its body as text.
 */
public final class BoundedCache implements WorkerTask, ResponseHandler2, HttpResponseCallback {
    public final int kind;
    /** Kind 13: the worker callback that the fetch's outcome is posted to. */
    public PermissionHelper callback;

    public BoundedCache(int kind) {
        this.kind = kind;
    }

    @Override
    public void start(Context context, Data input, PermissionHelper callback) {
        this.callback = callback;
        ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        String enrollmentId = AppServices.getUserData().getPEnIK();
        ApiClient.get(client, "enrollments/" + enrollmentId + "/drivers/null/freq_loc", new HashMap<>(), "FreqLocationApi", this, this);
    }

    @Override
    public Object parseResponse(int statusCode, String body) {
        if (this.kind == 9) {
            return body;
        }
        // Only a 200 carries the list; any other code gives null, which onResult treats as no data.
        if (statusCode != 200) {
            return null;
        }
        return AppServices.getGson().fromJson(body, new TypeToken<ArrayList<FrequentLocation>>() {
        }.getType());
    }

    /** Kind 13: the fetched list replaces the stop check's frequent locations; no list is a retry. */
    @Override
    @SuppressWarnings("unchecked")
    public void onResult(UploadResult result) {
        List<FrequentLocation> locations = (List<FrequentLocation>) result.data;
        Analytics.getInstance().log(AnalyticsEvent2.freq_loc_sync, result.code, locations == null ? result.message : "count: " + locations.size());
        if (locations == null) {
            this.callback.postStatus(TaskResult.RETRY);
            return;
        }
        ((FrequencyFilterConfig) FrequencyFilter.getInstance().config).settings.frequency.locations = new ArrayList<>(locations);
        this.callback.postStatus(TaskResult.SUCCESS);
    }
}
