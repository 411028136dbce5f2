package unnamed;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;
import com.privilia.core.data.device.bt.BlueToothDataWorker;
import com.privilia.intsdk.model.data.BaseAddress;
import com.privilia.intsdk.model.data.DrvLocation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One class serving several roles chosen by kind: 6 the Bluetooth data worker's unique work names and
 * requests (AppUtils3.enqueueDataSync); 10, 14, 19 and 23 carry no data (a shared map key, the trip
 * session and GPS trail blocks' source, a request without a body). The static writers put a trip's
 * locations and addresses into its JSON.
 */
public final class EmptyRequestData implements AccountInfo, ResponseHandler2 {
    public final int kind;

    public EmptyRequestData(int kind) {
        this.kind = kind;
    }

    /**
     * The reply to a request without a body (kind 19, e.g. Dispatcher.removeBleTag's DELETE): whether the server
     * answered 200.
     */
    @Override
    public Object parseResponse(int statusCode, String body) {
        return Boolean.valueOf(statusCode == 200);
    }

    /** The location under the name, in its own JSON form; null when there is none. */
    public static void writeLocation(String name, DrvLocation location, JsonWriter writer) throws IOException {
        writer.name(name);
        if (location == null) {
            writer.nullValue();
        } else {
            writer.jsonValue(new Gson().toJson(location));
        }
    }

    /**
     * One streaming sensor list under the name (SharedHolder2's trip JSON: "AccelStreamingData", "GyroStreamingData",
     * "MagnetStreamingData"): an array with one [time, value...] array per SensorSample, as the "BaroData" block
     * writes its pressure samples.
     */
    public static void writeStreamingData(JsonWriter writer, String name, java.util.List samples) throws IOException {
        writer.name(name);
        writer.beginArray();
        for (SensorSample sample : (java.util.List<SensorSample>) samples) {
            writer.beginArray();
            writer.value(sample.timestamp);
            for (float value : sample.values) {
                writer.value(value);
            }
            writer.endArray();
        }
        writer.endArray();
    }

    /** The address line under the name; null when there is no address. */
    public static void writeAddress(String name, BaseAddress address, JsonWriter writer) throws IOException {
        writer.name(name).value(address != null ? address.addressLine : null);
    }

    @Override
    public String getName2() {
        return "BlueToothDataWorker_one_time";
    }

    @Override
    public String getId2() {
        return "BlueToothDataWorker_periodic";
    }

    /** Runs at once, on a connected network. */
    @Override
    public OneTimeWorkRequest getPreferences() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        return (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) WorkRequests.oneTimeBuilder(BlueToothDataWorker.class, "BlueToothDataWorker_one_time"))
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();
    }

    /** Every 24 hours, on a connected network. */
    @Override
    public PeriodicWorkRequest getRepository() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        return new PeriodicWorkRequest.Builder(BlueToothDataWorker.class, 24L, TimeUnit.HOURS)
                .addTag("BlueToothDataWorker_periodic")
                .setConstraints(constraints)
                .build();
    }
}
