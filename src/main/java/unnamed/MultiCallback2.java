/*
 * Dispatches many unrelated callback interfaces through one object that holds a kind number and
 * two untyped slots, target and payload. The constructor fixes all three. Then, in then,
 * onComplete, onFailure, create, run and processRequest, the kind chooses a branch, and each
 * branch casts the slots to the types it expects. The remaining callback methods ignore the kind
 * and assume one fixed slot layout. When the kind and slot types don't match, the cast fails with
 * ClassCastException. The bridge methods at the end route onResult(Task) to onComplete, onError to
 * onFailure, and write to writeTo.
 */
package unnamed;

import com.privilia.main_activity.MainActivityNamesKt;

import androidx.collection.ArrayMap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.cache.common.WriterCallback;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.car.app.CarAppPermissionActivity;
import androidx.car.app.IOnRequestPermissionsListener;
import androidx.car.app.IStartCarApp;
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.main_activity.tabs.home.renewal.RenewalQualifyingFragment;
import com.privilia.ui.activities.closeAccount.ClosedAccountActivity;
import com.privilia.ui.activities.cropimage.CropImageActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.platforminfo.PlatformInfoBridge;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.RemoteConfigBridge;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance works only through the methods whose casts match its target and payload. Any other
 * interface method it is called through will throw on its first cast.
 */
public final class MultiCallback2 implements Continuation, OnCompleteListener, OnFailureListener, RequestProcessor, VoidCallback, CarAppCall, ChainedTask, CheckedRunnable, ResultCallback2, StringCallback, ErrorCallback, RepositoryListener, Callback, WriterCallback, ActivityResultCallback, ComponentFactory, androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener, RequestContext {
    
    /**
     * Selects the branch in the switching methods. The values handled here include 1, 2, 7, 8, 9,
     * 10, 11, 13, 14, 16, 21 and 25, and any other value falls to the default branch of each
     * switch.
     */
    public final int kind;
    /**
     * First slot, usually the object acted on or notified. Its type depends on kind and on which
     * callback is invoked.
     */
    public final Object target;
    /**
     * Second slot, usually the argument or listener paired with target. It is cast the same way as
     * target.
     */
    public final Object payload;
    
    /**
     * Arguments come in the order target, kind, payload. Nothing is checked here, so a wrong type
     * shows up only when a callback casts.
     */
    public MultiCallback2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** Kind 29, the activation's answer (TypedHolder type 6): the request it was sent with is its source. */
    @Override
    public Object getSource() {
        return target;
    }

    /** Kind 29: the activation (SubscriptionTask) hears the outcome. */
    @Override
    public Object getListener() {
        return payload;
    }

    /** Kind 29 is an activation's answer: no SDK state answer comes to it. */
    @Override
    public void onSdkState(int code, SdkState state) {
    }
    
    
    /**
     * Hands the payload Intent to the IStartCarApp in target. A RemoteException from the binder
     * call propagates to the caller.
     */
    @Override
    public void call() throws RemoteException {
        int marker = CarAppNotificationBroadcastReceiver.class.getModifiers();
        ((IStartCarApp) target).startCarApp((Intent) payload);
    }
    
    /**
     * Continuation step. Kind 8 records a fetch outcome, kind 9 chains a fetch with the payload
     * map, kind 10 finishes a realtime connection attempt, and any other kind drops a key from a
     * shared map.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 8:
                FetchConfig s = (FetchConfig) this.target;
                Date date = (Date) payload;
                s.getClass();
                // A success stores status -1 and the time from the payload Date in one preferences
                // edit.
                if (task.isSuccessful()) {
                    ConfigStorage g = s.metadata;
                    // Each write to these preferences holds the storage lock, and apply() persists
                    // asynchronously.
                    synchronized (g.lock) {
                        g.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    // A failed task whose exception is null leaves the stored status as it was. A
                    // throttled fetch is stored as 2, and any other exception as 1.
                    Exception e = task.getException();
                    if (e != null) {
                        if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigStorage g = s.metadata;
                            synchronized (g.lock) {
                                g.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigStorage g = s.metadata;
                            synchronized (g.lock) {
                                g.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged, so the next continuation sees the fetch
                // result rather than this bookkeeping.
                return task;
            
            case 9:
                HashMap map = (HashMap) (Map) payload;
                // Starts another fetch with 0L and the payload map. The value that fetch returns
                // becomes this continuation's result.
                return ((FetchConfig) this.target).fetch(task, 0L, map);
            
            case 10:
                return fetchRealtimeConfig(task);
            
            default:
                // Removes the payload key from the ArrayMap in holder.second while holding the
                // holder's monitor. ArrayMap is not thread-safe, so every user of that map must
                // synchronize on the same holder. The task passes through unchanged.
                TaggedHolder holder = (TaggedHolder) this.target;
                String key = (String) payload;
                synchronized (holder) {
                    ((ArrayMap) holder.second).remove(key);
                    return task;
                }
        }
    }
    
    /**
     * Fans one result out to two callbacks, target first and payload second. An exception from the
     * first stops the second from hearing it.
     */
    @Override
    public void onResult(CallbackPayload fn) {
        Object callback = this.target;
        ((Callback) callback).onResult(fn);
        Object callback2 = this.payload;
        ((Callback) callback2).onResult(fn);
    }
    
    
    /**
     * Splits the permission-result map into granted and denied names, reports both arrays to the
     * listener in payload, then finishes the activity in target.
     */
    @Override
    public void onActivityResult(Object o) {
        IOnRequestPermissionsListener listener = (IOnRequestPermissionsListener) payload;
        Map map = (Map) o;
        int marker = CarAppPermissionActivity.class.getModifiers();
        Activity activity = (CarAppPermissionActivity) this.target;
        activity.getClass();
        ArrayList list = new ArrayList();
        ArrayList list2 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Boolean bool = (Boolean) entry.getValue();
            // Only an explicit true counts as granted, so a null value counts as denied. For
            // example, {android.permission.CAMERA=true, android.permission.RECORD_AUDIO=null}
            // gives granted [CAMERA] and denied [RECORD_AUDIO].
            if (bool != null && bool) {
                list.add((String) entry.getKey());
            } else {
                list2.add((String) entry.getKey());
            }
        }
        // The listener lives in another process and may be gone. Its RemoteException is only
        // logged, so the activity is still finished below.
        try {
            listener.onRequestPermissionsResult((String[]) list.toArray(new String[0]), (String[]) list2.toArray(new String[0]));
        } catch (RemoteException e) {
            Log.e("CarApp", "CarAppService dead when accepting/rejecting permissions", e);
        }
        // Runs after a delivered result and after a logged RemoteException alike, so the
        // permission activity closes in both cases.
        activity.finish();
    }
    
    
    
    /**
     * Ignores the repository argument and reports the CoreRepository held in target to the
     * listener in payload.
     */
    @Override
    public void onRepositoryReady(Repository repository) {
        CoreRepository coreRepository = (CoreRepository) this.target;
        coreRepository.getClass();
        ((RepositoryListener) payload).onRepositoryReady(coreRepository);
    }
    
    
    // Ends a realtime connection attempt: releases the connection, then either schedules a retry or reports the failure
    private final Object fetchRealtimeConfig(Task task) {
        // Stays null when the connection task failed, so every cleanup call below then receives
        // null.
        HttpURLConnection httpURLConnection = null;
        ConfigRealtimeHttpClient realtimeClient = (ConfigRealtimeHttpClient) this.target;
        Task connectionTask = (Task) this.payload;
        realtimeClient.getClass();
        // num stays null until a response code has been read. The catch branches treat null as "no
        // status obtained", and in that case retry stays allowed.
        Integer num = null;
        boolean allowRetry = true;
        int responseCode;
        try {
            // Turns a failed connection task into an IOException so it takes the same retry path
            // as a failure while reading the response.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // The running flag is set under the client's monitor before the response is read. The
            // normal exit and both catch paths clear it again.
            synchronized (realtimeClient) {
                LibraryFields.set(realtimeClient, "isHttpConnectionRunning", true);
            }
            httpURLConnection = (HttpURLConnection) connectionTask.getResult();
            responseCode = httpURLConnection.getResponseCode();
            num = responseCode;
            // Only 200 resets retries to 8, clears the backoff metadata and hands the stream to
            // auto-fetch to listen for notifications. Any other code skips straight to the cleanup
            // after the try.
            if (responseCode == 200) {
                synchronized (realtimeClient) {
                    LibraryFields.set(realtimeClient, "httpRetriesRemaining", 8);
                }
                RemoteConfigBridge.setRealtimeBackoffMetadata((ConfigMetadataClient) LibraryFields.get(realtimeClient, "metadataClient"), 0, RemoteConfigBridge.noBackoffTime());
                realtimeClient.startAutoFetch(httpURLConnection).listenForNotifications();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            realtimeClient.closeRealtimeHttpStream(httpURLConnection);
            synchronized (realtimeClient) {
                LibraryFields.set(realtimeClient, "isHttpConnectionRunning", false);
            }
            // If a status was read before the failure and the client deems it non-retryable, retry
            // is disabled. With no status, retry stays allowed.
            if (num != null && !(Boolean) LibraryFields.call(realtimeClient, "isStatusCodeRetryable", num)) {
                allowRetry = false;
            }
            // Retryable cases record the failure time, from which the backoff is later measured.
            if (allowRetry) {
                LibraryFields.get(realtimeClient, "clock").getClass();
                long currentTimeMillis = System.currentTimeMillis();
                LibraryFields.call(realtimeClient, "updateBackoffMetadataWithLastFailedStreamConnectionTime", new Date(currentTimeMillis));
            }
            // allowRetry becomes false only when num is non-null, so this unboxing never meets
            // null. For example, a status of 400 judged non-retryable makes the condition true,
            // and the error is propagated instead of reconnecting.
            if ((allowRetry || num.intValue() == 200) ? false : true) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                FirebaseRemoteConfigException.Code errorCode2 = FirebaseRemoteConfigException.Code.UNKNOWN;
                // For 403 the message is parsed from the connection's error stream. Any other code
                // uses the fixed text with the code filled in.
                FirebaseRemoteConfigServerException serverException = new FirebaseRemoteConfigServerException(num.intValue(), num.intValue() != 403 ? message : (String) LibraryFields.call(realtimeClient, "parseForbiddenErrorResponseMessage", httpURLConnection.getErrorStream()), errorCode2);
                LibraryFields.call(realtimeClient, "propagateErrors", serverException);
            } else {
                realtimeClient.retryHttpConnectionWhenBackoffEnds();
            }
            return Tasks.forResult(null);
        } catch (Throwable th) {
            realtimeClient.closeRealtimeHttpStream(httpURLConnection);
            synchronized (realtimeClient) {
                LibraryFields.set(realtimeClient, "isHttpConnectionRunning", false);
            }
            if (num != null && !(Boolean) LibraryFields.call(realtimeClient, "isStatusCodeRetryable", num)) {
                allowRetry = false;
            }
            if (allowRetry) {
                LibraryFields.get(realtimeClient, "clock").getClass();
                long currentTimeMillis2 = System.currentTimeMillis();
                LibraryFields.call(realtimeClient, "updateBackoffMetadataWithLastFailedStreamConnectionTime", new Date(currentTimeMillis2));
            }
            if ((allowRetry || num.intValue() == 200) ? false : true) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                FirebaseRemoteConfigException.Code errorCode3 = FirebaseRemoteConfigException.Code.UNKNOWN;
                FirebaseRemoteConfigServerException serverException = new FirebaseRemoteConfigServerException(num.intValue(), num.intValue() != 403 ? message : (String) LibraryFields.call(realtimeClient, "parseForbiddenErrorResponseMessage", httpURLConnection.getErrorStream()), errorCode3);
                LibraryFields.call(realtimeClient, "propagateErrors", serverException);
            } else {
                realtimeClient.retryHttpConnectionWhenBackoffEnds();
            }
            throw th;
        }
        // Normal exit, reached after the 200 stream handling returns or straight after a non-200
        // response. It runs the same cleanup, but decides using the code that was read.
        realtimeClient.closeRealtimeHttpStream(httpURLConnection);
        synchronized (realtimeClient) {
            LibraryFields.set(realtimeClient, "isHttpConnectionRunning", false);
        }
        // A code is always known here, so retryability is always checked.
        boolean allowRetry2 = (Boolean) LibraryFields.call(realtimeClient, "isStatusCodeRetryable", responseCode);
        if (allowRetry2) {
            LibraryFields.get(realtimeClient, "clock").getClass();
            long currentTimeMillis = System.currentTimeMillis();
            LibraryFields.call(realtimeClient, "updateBackoffMetadataWithLastFailedStreamConnectionTime", new Date(currentTimeMillis));
        }
        // An error is raised only for a non-retryable code other than 200. For example, 200 never
        // propagates and always reaches the reconnect, while a non-retryable 500 reports a server
        // exception.
        if ((allowRetry2 || responseCode == 200) ? false : true) {
            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", Integer.valueOf(responseCode));
            FirebaseRemoteConfigException.Code errorCode = FirebaseRemoteConfigException.Code.UNKNOWN;
            FirebaseRemoteConfigServerException serverException = new FirebaseRemoteConfigServerException(responseCode, responseCode != 403 ? message : (String) LibraryFields.call(realtimeClient, "parseForbiddenErrorResponseMessage", httpURLConnection.getErrorStream()), errorCode);
            LibraryFields.call(realtimeClient, "propagateErrors", serverException);
        } else {
            realtimeClient.retryHttpConnectionWhenBackoffEnds();
        }
        return Tasks.forResult(null);
    }
    
    
    /**
     * Shows the participants info popup over the fragment's root view, using the context in
     * target, then logs a screen_view event for it.
     */
    @Override
    public void invoke() {
        Context s = (Context) this.target;
        Intrinsics.checkNotNullParameter(s, "$it");
        RenewalQualifyingFragment renewalQualifyingFragment = (RenewalQualifyingFragment) this.payload;
        Intrinsics.checkNotNullParameter(renewalQualifyingFragment, "this$0");
        InfoPopup popup = new InfoPopup(s, ((FragmentRenewalQualifyingBinding) renewalQualifyingFragment.getBinding()).getRoot());
        popup.setTitle(R.string.estimated_discount_screen_participants_card_info_popup_title);
        popup.messageView.setText((int) R.string.estimated_discount_screen_participants_card_info_popup_explanation_text);
        popup.showAtAnchor();
        popup.show();
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "participants_info", "estimated_discount", "view", null);
    }
    
    /**
     * The response is parsed only when the holder's predicate is non-null. Otherwise z stays
     * false, and the request's handler is rejected.
     */
    @Override
    public void onResponse(String str) {
        Object holder = this.target;
        boolean z = false;
        if (((PredicateHolder) holder).predicate != null) {
            z = MultiTaskHandler2.handleRequest(str, EnrollmentRequestType.ENROLLMENT_DISCOUNTS_REQUEST_TYPE);
        }
        EnrollmentRequest request = (EnrollmentRequest) this.payload;
        // On a handled response the app container is refreshed and the car connection state is
        // reapplied. Progress 100 then goes to the optional listener, and inProgress is cleared
        // under the handler lock.
        if (z) {
            DiscountHandler handler = (DiscountHandler) request.handler;
            handler.getClass();
            AppContainer appContext = AppContainer.getInstance();
            appContext.refresh();
            PermissionUtils.apply(((CarConnectionManager) MainActivityNamesKt.getCarConnectionManager(appContext)).state);
            ProgressListener on = (ProgressListener) handler.progressListener;
            if (on != null) {
                on.onProgress(100);
            }
            synchronized (handler.lock) {
                handler.inProgress = false;
            }
            return;
        }
        RejectionReason reason = RejectionReason.RejectedInvalidData;
        ((DiscountHandler) request.handler).reject();
    }
    
    /**
     * Builds a certificate check and posts it to sdk/test with an empty map. The JSON body carries
     * the package name under bundle and the signing certificate hash under cert_hash.
     */
    public void onLicense(int i, LicenseType licenseType) {
        SessionManager2 sessionManager = (SessionManager2) this.target;
        sessionManager.getClass();
        Analytics.getInstance().log(AnalyticsEvent2.debug, "bg.license: " + licenseType.getValue());
        ApiResponseParser request = new ApiResponseParser(AppServices.getNetworkManager().getClient(RequestType2.JSON_NO_AUTH), 1);
        Context context = (Context) payload;
        String packageName = context.getPackageName();
        com.privilia.intsdk.SdkConfigManager.getInstance().getClass();
        String certificateHash = CoroutineScopeFactory.getCertificateHash(context);
        // The reply goes to this callback, which carries the session manager, the code i and the
        // license type.
        LicenseCheckCallback callback = new LicenseCheckCallback(sessionManager, i, licenseType);
        Intrinsics.checkNotNullParameter(packageName, "bundle");
        Intrinsics.checkNotNullParameter(certificateHash, "certificate_hash");
        JSONObject json = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // already put.
        try {
            json.put("bundle", packageName);
            json.put("cert_hash", certificateHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = json.toString();
        Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
        ResponseHandler handler = new ResponseHandler(10, callback);
        HashMap hashMap = new HashMap();
        ApiClient.post(request.client, "sdk/test", hashMap, body, "CertificateCheckApi", request, handler);
    }
    
    /**
     * Every listed reason re-initialises services. The three forced sign-out reasons also set
     * status 4, then either restart the app or post a signed-out notification.
     */
    public void onSessionEnded(SessionEndReason sessionEndReason) {
        ((MainHolder) this.target).getClass();
        // Switching on the enum throws NullPointerException for a null reason.
        switch (sessionEndReason) {
            case ENDED_INVALID_LICENSE_OR_NOT_ELIGIBLE:
            case ENDED_BY_APP:
                TaskKind.initServices();
                return;
            case ENDED_BY_LOGGED_IN_ELSEWHERE:
            case ENDED_USER_ACCOUNT_CLOSED:
            case ENDED_SESSION_EXPIRED:
                TaskKind.initServices();
                PermissionUtils.setStatus(4);
                // While the app is in the foreground it is restarted instead of showing the
                // signed-out notification.
                if (AppServices.lazyDefaults.isForeground) {
                    // The restart uses the app container's context, not the payload Application.
                    PermissionUtils.restart((Context) AppContainer.getInstance().context);
                    return;
                }
                // In the background, existing notifications are cleared first, so the signed-out
                // alert is the only one left showing.
                Context context = (Application) payload;
                Intrinsics.checkNotNullParameter(context, "context");
                AppServices.getAppContext().getSystemService(NotificationManager.class).cancelAll();
                LocaleManager localeManager = (LocaleManager) AppContainer.getInstance().localeManager;
                // Title and text come from a context localised by the app's locale manager, so
                // they follow the app language rather than only the system one.
                Context localizedContext = localeManager.createLocalizedContext(context);
                String string = localizedContext.getString(R.string.signed_out_notification_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = localizedContext.getString(R.string.signed_out_notification_text);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.privilia.app.channel.id.alert");
                builder.setShowWhen(true);
                builder.setTicker(string);
                builder.setAutoCancel(true);
                builder.setSmallIcon(IconCompat.createWithResource(context, R.drawable.ic_notification));
                builder.setContentTitle(string);
                builder.setContentText(string2);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(string2);
                style.setBigContentTitle(string);
                builder.setStyle(style);
                Intent intent = new Intent(context.getApplicationContext(), ClosedAccountActivity.class);
                intent.setFlags(32768);
                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 201326592));
                Notification notification = builder.build();
                Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                // The notification is posted with id 6 only when the permission check returns 0.
                // Otherwise it is built and dropped.
                if (PermissionUtils.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    new NotificationHelper(context).postNotification(6, notification);
                    return;
                }
                return;
            // Any other end reason does nothing.
            default:
                return;
        }
    }
    
    @Override
    public void onComplete(Task task) {
        // Kind 14 forwards the payload Intent to the IntentHandler and ignores the task. Every
        // other kind treats the task as a location lookup.
        switch (this.kind) {
            case 14: {
                IntentHandler receiver = (IntentHandler) this.target;
                receiver.handle((Intent) this.payload);
                return;
            }
            default: {
                ValueWrapper bestLocation = (ValueWrapper) this.target;
                Intrinsics.checkNotNullParameter(bestLocation, "$bestLocation");
                DrvLocationListener result = (DrvLocationListener) this.payload;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task yields null instead of calling getResult, which would throw. A
                // successful task may also carry a null location.
                Location location = task.isSuccessful() ? (Location) task.getResult() : null;
                // The shared wrapper is updated before the listener runs, and is overwritten even
                // with null.
                bestLocation.value = location;
                if (location != null) {
                    result.onLocation(new DrvLocation(location));
                } else {
                    result.onLocation(null);
                }
                return;
            }
        }
    }
    
    @Override
    public void onFailure(Exception exc) {
        Object obj = this.payload;
        // Kind 16 reports unresolved location ids. Every other kind reports failed geofences.
        switch (this.kind) {
            case 16: {
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "$ids");
                SelectionListener2 selectionListener = (SelectionListener2) this.target;
                // A null listener in target is allowed, and the failure is then dropped.
                if (selectionListener != null) {
                    selectionListener.onLocationsResolved(false, arrayList, exc);
                    return;
                }
                return;
            }
            default: {
                Callback4 callback4 = (Callback4) this.target;
                Intrinsics.checkNotNullParameter(callback4, "$listener");
                List geofences = (List) obj;
                Intrinsics.checkNotNullParameter(geofences, "$geofences");
                AppServices services = AppServices.INSTANCE;
                // Adds one to the stored geofence request count before the listener hears of the
                // failure. The count starts from 0 when absent, so the first failure stores 1.
                AppServices.getStorageManager().putInt("pref_geo_rqst_count", AppServices.getStorageManager().getInt("pref_geo_rqst_count", 0) + 1, false);
                callback4.deliver(false, (ArrayList) geofences, exc);
                return;
            }
        }
    }
    
    /**
     * Copies the encoded image's input stream into the counting stream through the writer's
     * copier. A missing stream raises IllegalStateException instead of writing nothing.
     */
    public void writeTo(CountingOutputStream countingOutputStream) throws IOException {
        StreamWriter streamWriter = (StreamWriter) payload;
        Intrinsics.checkNotNullParameter(streamWriter, "this$0");
        EncodedImage imageSource = (EncodedImage) this.target;
        Intrinsics.checkNotNull(imageSource);
        InputStream stream = imageSource.getInputStream();
        if (stream != null) {
            streamWriter.copier.copy(stream, countingOutputStream);
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }
    
    @Override
    public Object create(ComponentContainer lookup) {
        // Kind 7 wraps another component's factory in a trace section named by target. Every other
        // kind builds a library-version component.
        switch (kind) {
            case 7:
                String str = (String) this.target;
                Component binding = (Component) this.payload;
                try {
                    Trace.beginSection(str);
                    // The finally block ends the trace section even when the wrapped factory
                    // throws, so sections stay balanced.
                    return binding.getFactory().create(lookup);
                } finally {
                    Trace.endSection();
                }
            default:
                // The component's name is target, and its version is what the payload extractor
                // reads from the container's Context.
                return PlatformInfoBridge.libraryVersion((String) this.target, ((LibraryVersionComponent.VersionExtractor) this.payload).extract((Context) lookup.get(Context.class)));
        }
    }
    
    @Override
    public void run() throws InterruptedException, ExecutionException {
        Object obj;
        switch (this.kind) {
            case 13: {
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                File file = (File) this.payload;
                int i = CropImageActivity.DEFAULT_ZERO;
                cropImageActivity.getClass();
                // Only an existing, non-empty file counts as success. For example, a zero-length
                // file takes the failure branch.
                if (file.exists() && file.length() > 0) {
                    Intent intent = new Intent();
                    OdometerType captureType = cropImageActivity.captureType;
                    // The odometer path extra is added only for odometer captures. The URI extra
                    // is set for every successful crop.
                    if (captureType == OdometerType.ODOMETER) {
                        intent.putExtra("com.privilia.ui.activities.cropimage.CROPPED_ODOMETER_IMAGE_PATH", file.getPath());
                    }
                    intent.putExtra("com.privilia.ui.activities.cropimage.CROPPED_IMAGE_URI", file.toURI().toString());
                    cropImageActivity.setResult(-1, intent);
                    cropImageActivity.finish();
                    return;
                }
                // On failure the activity returns result code 0, with a CROP_FAILED extra naming
                // the problem.
                Intent intent2 = new Intent();
                cropImageActivity.setResult(0, intent2);
                intent2.putExtra("com.privilia.ui.activities.cropimage.CROP_FAILED", "problem_with_cropped_file");
                cropImageActivity.finish();
                return;
            }
            case 21: {
                RoutePolyline routePolyline = (RoutePolyline) this.target;
                obj = this.payload;
                Intrinsics.checkNotNullParameter(routePolyline, "this$0");
                Intrinsics.checkNotNullParameter((VehicleType) obj, "$type");
                // The polyline action runs before the analytics label is worked out.
                routePolyline.runAction(new PolylineAction(routePolyline, 1));
                String str = "";
                // Maps the vehicle type to a lowercase label. For example, MOTOR_BIKE logs
                // "motorbike_tapped" and KICK_SCOOTER logs "scooter_tapped".
                switch ((VehicleType) obj) {
                    case NONE:
                        str = "none";
                        break;
                    case DRIVER:
                        str = "driver";
                        break;
                    case BUS:
                        str = "bus";
                        break;
                    case TRAIN:
                        str = "train";
                        break;
                    case TAXI:
                        str = "taxi";
                        break;
                    case AIRPLANE:
                        str = "airplane";
                        break;
                    case BICYCLE:
                        str = "bicycle";
                        break;
                    case PASSENGER:
                        str = "passenger";
                        break;
                    case MOTOR_BIKE:
                        str = "motorbike";
                        break;
                    case KICK_SCOOTER:
                        str = "scooter";
                        break;
                    case OTHER_VEHICLE:
                        str = "other";
                        break;
                    default:
                        // Any constant missing from this switch throws, so a new VehicleType needs
                        // a label here.
                        throw new NoWhenBranchMatchedException();
                }
                AnalyticsEvent analyticsEvent = AnalyticsEvent.user_action;
                routePolyline.locationSource.logEvent(analyticsEvent, "trip_type_select", "trip_tracking", "tap", str.concat("_tapped"));
                return;
            }
            case 25: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                obj = this.payload;
                Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                // The busy flag is cleared before the holder's action runs. A null action leaves
                // the dispatcher idle.
                dispatcher.setBusy(false);
                CheckedRunnable action = ((AbstractTaskHolder) obj).action;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
            }
            default: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                obj = this.payload;
                Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                // Same steps as kind 25, but the next action is read from an ActionHolder.
                dispatcher.setBusy(false);
                CheckedRunnable action = ((ActionHolder) obj).action;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
            }
        }
    }
    
    /**
     * Each branch starts async work that will complete the completer, then returns the future's
     * description tag. Kind 11 returns payload as its tag.
     */
    @Override
    public Object processRequest(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1: {
                ((ExecutorTaskRunner) this.target).getClass();
                // The still-capture request is submitted with a callback that completes the
                // completer.
                CompleterCallback completerCallback = new CompleterCallback(completer, 0);
                ((CaptureResultSink) payload).submit(completerCallback);
                return "submitStillCapture";
            }
            case 2: {
                CameraX runtime = (CameraX) this.target;
                Executor executor = (Executor) LibraryFields.get(runtime, "mCameraExecutor");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Initialisation runs on CameraX's own camera executor. The start time from
                // elapsedRealtime is passed along.
                executor.execute(new InitTask(runtime, (Context) this.payload, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            }
            case 11: {
                Deferred flow = (Deferred) this.target;
                Intrinsics.checkNotNullParameter(flow, "$this_asListenableFuture");
                // Completes the completer when the Deferred finishes. The flags mean the handler
                // fires on final completion rather than on cancelling, and runs at once if the job
                // is already done.
                DeferredCompletionHandler completionCallback = new DeferredCompletionHandler(completer, 0, flow);
                ((Job) flow).invokeOnCompletion(false, true, completionCallback);
                return payload;
            }
            default: {
                LifecycleCameraProviderImpl providerState = (LifecycleCameraProviderImpl) this.target;
                CameraX runtime = (CameraX) this.payload;
                // The chain is built while the provider's lock is held. An immediate null future
                // is transformed into CameraX's initialize future, and a listener forwards its
                // outcome to the completer, all on the direct executor.
                synchronized (LibraryFields.get(providerState, "lock")) {
                    FutureChain chain = FutureChain.from(Futures.immediateFuture(null));
                    ActionDispatcher resumeAction = new ActionDispatcher(13, runtime);
                    Executor executor = CameraXExecutors.directExecutor();
                    chain.getClass();
                    FutureChain transformed = chain.transformAsync(input -> runtime.getInitializeFuture(), executor);
                    Callback4 callback = new Callback4(17, completer, runtime, false);
                    Executor executor2 = CameraXExecutors.directExecutor();
                    transformed.addListener(new ListenerTask(transformed, 0, callback), executor2);
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
        }
    }

    /** ResultCallback2's result is the completed task itself, handled as onComplete does. */
    @Override
    public void onResult(Task result) {
        onComplete(result);
    }

    /** An error reported through ErrorCallback takes the same path as a failed task. */
    @Override
    public void onError(Exception error) {
        onFailure(error);
    }

    /** Fresco's disk-cache writer: the file stream is counted while the encoded image is copied into it. */
    @Override
    public void write(java.io.OutputStream os) throws IOException {
        // Any other stream is wrapped, so writeTo always gets a CountingOutputStream. A stream
        // that already counts is passed through without wrapping it again.
        writeTo(os instanceof CountingOutputStream ? (CountingOutputStream) os : new CountingOutputStream(os));
    }

    /**
     * Kind 22: a safe-close image reader's listener (CameraX's SafeCloseImageReaderProxy, CoreRepository): the
     * app's listener is told of the wrapping reader, not of the reader underneath.
     */
    @Override
    public void onImageAvailable(androidx.camera.core.impl.ImageReaderProxy imageReader) {
        ((androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener) payload).onImageAvailable((androidx.camera.core.impl.ImageReaderProxy) target);
    }
}
