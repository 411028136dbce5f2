/*
 * One handler object serves several callback interfaces. The integer kind picks what each callback
 * does, and target holds the object it acts on, cast to the type that kind expects. It forwards
 * camera frames, parks future completers and reacts to finished tasks. It also runs event-store
 * database work inside transactions.
 */
package unnamed;
import androidx.camera.view.ViewBridge;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.camera.core.ImageProxy;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreBridge;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;
import io.reactivex.functions.Action;

import com.google.android.gms.tasks.Task;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHandler implements RequestProcessor, ResultCallback2, DatabaseTask, ChainedTask, Action, ImageCaptureListener {

    /**
     * Picks the branch in each switch; the labelled cases are 2, 3, 4, 6, 7, 8, 12 and 14, and any
     * other value takes the method's default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast made by the branch that kind selects, or that cast
     * throws ClassCastException.
     */
    public final Object target;

    public MultiTaskHandler() {
        // Kind 9 matches none of the case labels in the switches.
        kind = 9;
        okhttp3.EventListener defaultTarget = okhttp3.EventListener.NONE;
        target = defaultTarget;
    }

    @Override
    public void onCaptureImage(ImageReaderProxy imageProxy) {
        ZslController controller = (ZslController) this.target;

        try {
            // A null image is skipped. An IllegalStateException from the reader is logged as a
            // warning and not rethrown.
            ImageProxy image = imageProxy.acquireLatestImage2();
            if (image != null) {
                controller.imageRing.enqueue(image);
            }
        } catch (IllegalStateException e) {
            CameraLogger.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object processRequest(Completer completer) {
        // Kind 2 hands the completer to the texture view for its next frame, and any other kind
        // stores it on the tracker. The returned string is the label for the future built from the
        // completer.
        switch (kind) {
            case 2: {
                Object holder = this.target;
                ViewBridge.nextFrameCompleter(holder).set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
            default: {
                RepeatingRequestTracker tracker = (RepeatingRequestTracker) this.target;
                tracker.startCompleter = completer;
                return "WaitForRepeatingRequestStart[" + tracker + "]";
            }
        }
    }

    @Override
    public void onResult(Task task) {
        switch (kind) {
            case 3: {
                TokenLogger tokenLogger = (TokenLogger) this.target;
                boolean successful = task.isSuccessful();
                DebugConsole console = (DebugConsole) tokenLogger.console;
                // A failed task logs its exception; a successful one logs its result cast to a
                // String.
                if (!successful) {
                    console.write("getInstanceId failed" + task.getException(), true);
                } else {
                    console.write("TOKEN = : " + (String) task.getResult(), true);
                }
                return;
            }
            case 4: {
                // The task result is taken as a push token and kept in the holder, then a JSON
                // message addressed to that token is built and sent.
                Object result = task.getResult();
                ValueWrapper holder = (ValueWrapper) this.target;
                holder.value = result;
                AppServices components = AppServices.INSTANCE;
                RequestQueues queues = AppServices.getNetworkManager();
                RequestHandler responseHandler = new RequestHandler(12);
                String fcmToken = (String) holder.value;
                RequestBuilder requestBuilder = queues.forFormat(RequestType2.JSON_NO_AUTH);
                String url = "https://fcm.googleapis.com/fcm/send";
                String suffix = "";
                // Concatenating the empty suffix leaves the URL unchanged.
                url = url.concat(suffix);
                JSONObject notification = new JSONObject();
                JSONObject data = new JSONObject();
                JSONObject payload = new JSONObject();

                // If a put throws, the stack trace is printed and the send still goes ahead with
                // the fields set before the failure.
                try {
                    notification.put("title", "NOTIFICATION TITLE").put("body", "Loud Notification body!");
                    data.put("url", "").put("dl", "");
                    payload.put("to", fcmToken).put("notification", notification).put("data", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String body = payload.toString();
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "key=" + "YOUR_FCM_SERVER_KEY");
                BatteryUtils errorHandler = new BatteryUtils(12);
                // The body string goes into the request built by createRequest and is also passed
                // on its own, with kind-12 response and error handlers.
                requestBuilder.send(ServiceLocator.createRequest(url, headers, body, "FcmPushNotificationApi"), body, responseHandler, errorHandler, true);
                return;
            }
            // Kind 12 dispatches the intent; kind 14 completes the pending signal with null; any
            // other kind cancels the future without interrupting it if it is already running.
            case 12:
                LocalIntentDispatcher.handle((Intent) this.target);
                return;
            case 14:
                ((PendingSignal) this.target).completer.set(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        // Passes the latch and the task to LibraryFields.call along with the Utils class and a
        // lambda name, and returns what that call returns.
        return LibraryFields.call(Utils.class, "lambda$awaitEvenIfOnMainThread$0", (CountDownLatch) this.target, task);
    }

    @Override
    public void run() {
        // Nothing to run for this target.
    }

    public void notifyResult(String first, String second) {
        StatefulModel model = (StatefulModel) this.target;
        // A null second value posts null, dropping first; otherwise both values are posted as one
        // pair.
        if (second == null) {
            model.queueA.post(null);
        } else {
            model.queueA.post(new ResultPair(first, second));
        }

    }

    @Override
    public Object runInBackground() {
        switch (kind) {
            case 6: {
                // Clears the dropped-event counts and stamps the upload time in one transaction.
                // setTransactionSuccessful is reached only after both statements run, so if either
                // throws, endTransaction in the finally block rolls both back.
                final SQLiteEventStore store = (SQLiteEventStore) target;
                SQLiteDatabase database = EventStoreBridge.getDb(store);
                database.beginTransaction();
                try {
                    SQLiteStatement statement = database.compileStatement("DELETE FROM log_event_dropped");
                    statement.execute();
                    // The wall-clock reading is appended to the SQL text as a number.
                    String str = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + ((Clock) LibraryFields.get(store, "wallClock")).getTime();
                    statement = database.compileStatement(str);
                    statement.execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            case 7: {
                final SQLiteEventStore store = (SQLiteEventStore) target;
                ClientMetrics defaultValue = ClientMetrics.getDefaultInstance();
                final ClientMetrics.Builder tipBinding = ClientMetrics.newBuilder();
                final HashMap outputMap = new HashMap();
                SQLiteDatabase database = EventStoreBridge.getDb(store);
                database.beginTransaction();
                try {
                    String query = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
                    Cursor cursor = database.rawQuery(query, new String[0]);
                    // tryWithCursor gets the cursor and a callback that fills the map and the
                    // builder. Its return value, cast to ClientMetrics, is the result.
                    ClientMetrics report = (ClientMetrics) EventStoreBridge.tryWithCursor(cursor, new RequestCallback(store, outputMap, tipBinding, 17));
                    database.setTransactionSuccessful();
                    return report;
                } finally {
                    database.endTransaction();
                }
            }
            case 8: {
                final SQLiteEventStore store = (SQLiteEventStore) target;
                // Cutoff is now minus the configured clean-up age; e.g. a clock of 1,000,000 and
                // an age of 600,000 give 400,000, so events stamped before 400,000 are counted and
                // deleted.
                long windowMs = ((Clock) LibraryFields.get(store, "wallClock")).getTime() - EventStoreBridge.eventCleanUpAge(LibraryFields.get(store, "config"));
                SQLiteDatabase database = EventStoreBridge.getDb(store);
                database.beginTransaction();
                int rowsDeleted = 0;
                try {
                    String[] whereArgs = {String.valueOf(windowMs)};
                    String selectQuery = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name";
                    // Counts per transport are read before the delete, using the same argument, so
                    // both steps cover the same rows within the transaction.
                    Cursor cursor = database.rawQuery(selectQuery, whereArgs);
                    EventStoreBridge.tryWithCursor(cursor, new ActionDispatcher(19, store)::applyCursor);
                    String tableName = "events";
                    String whereClause = "timestamp_ms < ?";
                    rowsDeleted = database.delete(tableName, whereClause, whereArgs);
                    database.setTransactionSuccessful();
                    // The number of deleted rows is returned boxed.
                    return Integer.valueOf(rowsDeleted);
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // The default kind reads every transport context that still has events, then
                // schedules each one.
                final WorkInitializer rescheduler = (WorkInitializer) target;
                SQLiteEventStore queue = (SQLiteEventStore) LibraryFields.get(rescheduler, "store");
                SQLiteDatabase database = EventStoreBridge.getDb(queue);
                database.beginTransaction();
                ArrayList results;
                try {
                    String selectQuery = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                    Cursor cursor = database.rawQuery(selectQuery, new String[0]);
                    try {
                        results = new ArrayList();
                        while (cursor.moveToNext()) {
                            TransportContext.Builder item = TransportContext.builder();
                            item.setBackendName(cursor.getString(1));
                            item.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                            String blob = cursor.getString(3);
                            // Null extras stay null; other values are Base64-decoded with default
                            // flags (0).
                            item.setExtras(blob == null ? null : Base64.decode(blob, 0));
                            TransportContext context = item.build();
                            results.add(context);
                        }
                    } finally {
                        // The cursor is closed even if building a context throws.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, passing 1 and false for each
                // context.
                for (TransportContext context2 : (ArrayList<TransportContext>) results) {
                    ((WorkScheduler) LibraryFields.get(rescheduler, "scheduler")).schedule(context2, 1, false);
                }
                return null;
            }
        }
    }

    public MultiTaskHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
