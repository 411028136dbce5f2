package unnamed;

import android.database.Cursor;
import android.os.RemoteException;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;
import androidx.car.app.utils.RemoteUtils;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.inject.Provider;

/**
 * What a request hands its answer to, by kind. Kind 3: a crash report upload, with the crash
 * manager, the report data and the report id. Kind 12: the success answer of a car host call (the
 * host's done-callback, the call's value and the call name). Kind 18: a driver activation, with
 * the caller's result listener, the session controller that asked and the driver id. Kind 17: the
 * reader of the event store's dropped-event rows into client metrics (the SQLiteEventStore, the map
 * of dropped events by log source and the metrics builder). The one-slot form keeps the screen
 * state that waits for the answer.
 */
public final class RequestCallback implements RemoteUtils.RemoteCall, Function, ActivationListener {
    public final int kind;
    public final Object manager;
    public final Object reportData;
    public final Object reportId;

    public RequestCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.manager = first;
        this.reportData = second;
        this.reportId = third;
    }

    public RequestCallback(Object target) {
        this(target, null, null, 0);
    }

    /**
     * The one-slot form on the code screen's presenter: the SMS-code login's answer (AuthApi.login). An accepted
     * code's registration token activates the driver (SessionController.loadData), with this callback as the
     * activation's listener; a refused or unusable code clears the fields.
     */
    public void onLoginResult(UploadResult result) {
        CodeAnswerHandler presenter = (CodeAnswerHandler) manager;
        if (result.code >= 200 && result.code < 300 && result.data != null) {
            ObservableBase.getSessionManager2().loadData((String) result.data, this, AppServices.getAppContext());
        } else {
            presenter.reset();
        }
    }

    /**
     * The one-slot form as the activation's listener: no failure (null) is the activated driver, and the code
     * screen moves on (TaskRunnable2 kind 15); a failure clears the fields. Runs on the main thread.
     */
    @Override
    public void onResult(ConnectionFailure failure) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(failure == null
                ? new TaskRunnable2(15, manager) : () -> ((CodeAnswerHandler) manager).reset());
    }

    public Object getListener() {
        return manager;
    }

    public Object getOwner() {
        return reportData;
    }

    public Object getDriverId() {
        return reportId;
    }

    /**
     * Kind 12: the value goes to the host as a bundle; a value that cannot be bundled is reported
     * to the host as the call's failure instead. A dead host connection is left to dispatchCallToHost.
     */
    @Override
    public Object call() throws RemoteException {
        IOnDoneCallback callback = (IOnDoneCallback) manager;
        try {
            callback.onSuccess(reportData == null ? null : Bundleable.create(reportData));
        } catch (BundlerException e) {
            RemoteUtils.sendFailureResponseToHost(callback, (String) reportId, e);
        }
        return null;
    }

    /**
     * Kind 12, posted (DispatchTask case 23): hands the success answer to the host through dispatchCallToHost,
     * as the car library's sendSuccessResponseToHost does.
     */
    public void execute() {
        RemoteUtils.dispatchCallToHost(reportId + " onSuccess", this);
    }

    /**
     * Kind 17: every row (log source, reason, count) is added to its source's list of dropped
     * events; the metrics take those lists, the store's time window, its global metrics and the
     * app namespace. The store's helpers for them are private: they are reached by name.
     */
    @Override
    public Object apply(Object source) {
        Cursor cursor = (Cursor) source;
        Map metricsMap = (Map) reportData;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) reportId;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            LogEventDropped.Reason reason = (LogEventDropped.Reason) LibraryFields.call(manager, "convertToReason", cursor.getInt(1));
            long eventsDroppedCount = cursor.getLong(2);
            if (!metricsMap.containsKey(logSource)) {
                metricsMap.put(logSource, new ArrayList());
            }
            ((List) metricsMap.get(logSource)).add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(eventsDroppedCount).build());
        }
        LibraryFields.call(manager, "populateLogSourcesMetrics", builder, metricsMap);
        builder.setWindow((TimeWindow) LibraryFields.call(manager, "getTimeWindow"));
        builder.setGlobalMetrics((GlobalMetrics) LibraryFields.call(manager, "getGlobalMetrics"));
        builder.setAppNamespace((String) ((Provider) LibraryFields.get(manager, "packageName")).get());
        return builder.build();
    }
}
