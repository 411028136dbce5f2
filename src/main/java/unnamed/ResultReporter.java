package unnamed;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.internal.ApiKey;

import com.google.android.gms.tasks.Task;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

// Reports the outcome of an API call to the manager as a telemetry message
public final class ResultReporter implements ResultCallback2 {
    public final int requestId;
    public final ApiKey apiKey;
    public final long startElapsedMillis;
    public final long intervalMillis;
    public final ApiManager apiManager;

    public ResultReporter(ApiManager apiManager, int requestId, ApiKey apiKey, long intervalMillis, long startElapsedMillis) {
        this.apiManager = apiManager;
        this.requestId = requestId;
        this.apiKey = apiKey;
        this.intervalMillis = intervalMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    // Determine whether logging should occur and with what configuration
    public static ParcelableRouteConfig resolveThrottle(ConnectionState2 cs, GmsClient client, int requestId) {
        // Without a snapshot there is no client configuration, so nothing is reported.
        if (client.snapshot == null) return null;

        ParcelableRouteConfig throttle = client.snapshot.sensorData;

        if (throttle != null && throttle.enabled) {
            // A present allow list must contain the request; otherwise the block list must not
            if (throttle.routeIds != null) {
                boolean listed = false;
                for (int id : throttle.routeIds) {
                    if (id == requestId) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    return null;
                }
            } else if (throttle.extraIds != null) {
                for (int id : throttle.extraIds) {
                    if (id == requestId) {
                        return null;
                    }
                }
            }

            // Rate limit check
            return (cs.retryCount < throttle.mode) ? throttle : null;
        }

        // A missing or disabled client configuration also suppresses the report.
        return null;
    }

    @Override
    public final void onResult(Task h) {
        // Nothing to report while the manager is unavailable
        if (!apiManager.isAvailable()) {
            return;
        }

        // Check global state - must have active reporting
        SamplingConfig gs = (SamplingConfig) CoreHelper.getInstance().target;
        // With no global configuration the report goes ahead on the defaults below. Only an
        // explicit disabled configuration stops it.
        if (gs != null && !gs.enabled) {
            return;
        }

        // Get client & logger instance
        ConnectionState2 cs = (ConnectionState2) apiManager.connections.get(apiKey);
        if (cs == null) return;

        ConnectionLogger session = cs.session;
        // Only a GmsClient session carries the snapshot and error code used below.
        if (!(session instanceof GmsClient)) return;

        GmsClient client = (GmsClient) session;

        // Calculate if we should collect timing data
        long intervalToUse = intervalMillis;
        // An interval of zero or less turns timing off whatever the configuration says.
        boolean shouldCollectTiming = intervalToUse > 0;
        int clientErrorCode = client.errorCode;

        // Defaults used when there is no global configuration
        int priority = 0;
        int reportIntervalMs = 5000;
        int maxBatchSize = 100;

        // Check throttle settings if we have them
        if (gs != null) {
            // Apply global settings as base layer
            shouldCollectTiming &= gs.batchEnabled;
            reportIntervalMs = gs.reportIntervalMs;
            maxBatchSize = gs.maxBatchSize;
            priority = gs.priority;

            if (client.snapshot != null) {
                // Per-client throttling applies only while the client reports not enabled. An
                // enabled client keeps the global values.
                if (!client.isEnabled()) {
                    ParcelableRouteConfig throttle = resolveThrottle(cs, client, requestId);
                    if (throttle == null) {
                        return; // Throttled
                    }

                    // Client configuration overrides the global values
                    shouldCollectTiming = throttle.flag && (intervalToUse > 0);
                    // throttle.mode is both the retry limit checked in resolveThrottle and the
                    // batch size sent here.
                    maxBatchSize = throttle.mode;
                }
            }
        }

        // Extract result data
        int resultCode, deviceId;
        if (h.isSuccessful()) {
            resultCode = 0;
            deviceId = 0;
        } else {
            if (h.isCanceled()) {
                // Cancellation is reported as 100, and a non-ApiException failure as 101. Both use
                // device id -1.
                resultCode = 100;
                deviceId = -1;
            } else {
                Exception e = h.getException();
                if (e instanceof ApiException) {
                    Status status = ((ApiException) e).mStatus;
                    resultCode = status.i;
                    ConnectionResult connectionResult = status.E;
                    // The device id is -1 when the status carries no connection result.
                    deviceId = connectionResult != null ? connectionResult.errorCode : -1;
                } else {
                    resultCode = 101;
                    deviceId = -1;
                }
            }
        }

        // Collect timing data if enabled
        long reportedInterval = 0;
        long endTimeMillis = 0;
        // When timing is off, -1 marks elapsed time as unmeasured and the interval and end time
        // stay 0.
        int elapsedMillis = -1;
        if (shouldCollectTiming) {
            reportedInterval = intervalToUse;
            endTimeMillis = System.currentTimeMillis();
            // Both ends use elapsedRealtime, so clock changes do not skew the span. The int cast
            // holds spans up to Integer.MAX_VALUE ms, about 24.8 days.
            elapsedMillis = (int) (SystemClock.elapsedRealtime() - startElapsedMillis);
        }

        // Create telemetry event
        TelemetryEvent event = new TelemetryEvent(requestId, resultCode, deviceId, reportedInterval, endTimeMillis, null, null, clientErrorCode, elapsedMillis);

        // Send to queue
        ApiManager manager = apiManager;
        TelemetryMessage message = new TelemetryMessage(event, priority, reportIntervalMs, maxBatchSize);

        Handler handler = manager.handler;
        // The message goes to the manager's handler as what 18, so the send happens on the
        // handler's thread rather than the caller's.
        handler.sendMessage(handler.obtainMessage(18, message));
    }
}
