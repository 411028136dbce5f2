/*
 * Uploads the device token from a finished token task, or reports why it could not. A successful,
 * non-empty token is sent as a JSON body to the device-token push endpoint, with iid, os and an
 * environment tag picked from a stored server type. The response goes to a PermissionHelper built
 * with code 18 that wraps a fresh copy of this callback sharing the same helpers. An empty token
 * is logged to analytics and reported as SUCCESS, and a failed task is reported as FAILED.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceTokenUploadCallback implements ResultCallback2 {
    public final WorkPolicyHelper standbyTasks;
    public final PermissionHelper callback;

    public DeviceTokenUploadCallback(WorkPolicyHelper wifiStandbyTasks, PermissionHelper permissionHelper) {
        this.standbyTasks = wifiStandbyTasks;
        this.callback = permissionHelper;
    }

    @Override
    public void onResult(Task task) {
        WorkPolicyHelper standbyTasks = this.standbyTasks;
        standbyTasks.getClass();
        // Only a successful task carries a result; any other outcome skips both the upload and the
        // analytics event.
        if (task.isSuccessful()) {
            String deviceToken = (String) task.getResult();
            if (!ViewFinder.isEmpty(deviceToken)) {
                PushAckCallback holder = new PushAckCallback(AppServices.networkManager.getClient(RequestType2.JSON), 0);
                int iid = AppServices.userData.getIid();
                // This copy keeps the same WorkPolicyHelper and PermissionHelper and is wrapped
                // into the response handler built below, so the upload's result is handled with
                // the same collaborators.
                DeviceTokenUploadCallback wifiCallback = new DeviceTokenUploadCallback(standbyTasks, this.callback);

                String apiPath = "client/push/device_token";
                String requestType = "GcmUploadApi";

                Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("device_token", deviceToken);
                    jsonObject.put("iid", iid);
                    jsonObject.put("os", "android");
                    AppServices appServices = AppServices.INSTANCE;
                    // The stored int under the debug key, default 0, is mapped to a ServerType;
                    // DEV gives "dev", TEST gives "test", and any other type gives "prod".
                    ServerType type = ServerType.getTypeById(AppServices.getStorageManager().getInt("prf_dbg_dmn_api_type_k", 0));
                    Intrinsics.checkNotNullExpressionValue(type, "getTypeById(...)");
                    if (type == ServerType.DEV) {
                        jsonObject.put("env", "dev");
                    } else {
                        ServerType type2 = ServerType.getTypeById(AppServices.getStorageManager().getInt("prf_dbg_dmn_api_type_k", 0));
                        Intrinsics.checkNotNullExpressionValue(type2, "getTypeById(...)");
                        if (type2 == ServerType.TEST) {
                            jsonObject.put("env", "test");
                        } else {
                            jsonObject.put("env", "prod");
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                String payload = jsonObject.toString();
                Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
                HashMap headers = new HashMap();
                PermissionHelper responseCallback = new PermissionHelper(18, wifiCallback);
                // Posts with an empty header map and returns at once, so no status is posted here;
                // the response handler deals with the outcome.
                ApiClient.post(holder.client, apiPath, headers, payload, requestType, holder, responseCallback);
                return;
            }

            ((AppComponent) AppContainer.getInstance().appComponent)
                    .getAnalytics()
                    .logEvent(AnalyticsEvent2.submit_fcm_token, WorkPolicyHelper.buildStatusResponse("empty token", false));
            // An empty token still counts as SUCCESS, after an "empty token" analytics event
            // marked false.
            this.callback.postStatus(TaskResult.SUCCESS);
        } else {
            this.callback.postStatus(TaskResult.FAILED);
        }
    }
}
