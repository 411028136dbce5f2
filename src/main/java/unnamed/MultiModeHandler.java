/*
 * One class stands in for many callback and function interfaces, and its final kind field picks
 * what each entry point does, mostly in apply and dispatch. apply converts its argument by kind:
 * stored work records become WorkInfo objects, protobuf messages or messaging events become bytes,
 * and a cursor becomes a has-rows flag. dispatch forwards transition events to a sink, and
 * getComponents builds a transport factory. Several callbacks are left empty, and onError, which
 * accept also uses, sends the error to analytics.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

import androidx.transition.Transition;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkerBridge;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.os.IBinder;

import com.privilia.main_activity.MainActivity;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class MultiModeHandler
        implements LazyCompositionTask,
        ResultMapper,
        Callback,
        ErrorConsumer,
        Trigger,
        Provider2,
        ResultSink,
        Action2,
        CompletionCallback,
        ComponentCreator {
    /**
     * These five kinds, 10 to 14, line up with the dispatch cases for start, end, cancel, pause
     * and resume.
     */
    public static final MultiModeHandler FIRST = new MultiModeHandler(10);
    public static final MultiModeHandler SECOND = new MultiModeHandler(11);
    public static final MultiModeHandler THIRD = new MultiModeHandler(12);
    public static final MultiModeHandler FOURTH = new MultiModeHandler(13);
    public static final MultiModeHandler FIFTH = new MultiModeHandler(14);
    /**
     * Chooses the behaviour of apply, hasFlag, dispatch and getComponents, and is fixed at
     * construction.
     */
    public final int kind;

    public MultiModeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public Object get() {
        // No value is available through this provider, so every call throws.
        throw new IllegalStateException();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Any kind other than 0, 1, 3 and 6 lands here, including 10 to 14, and treats obj as
            // a list of stored work records; a null list gives null.
            default: {
                List list = (List) obj;
                ArrayList arrayList = null;
                if (list != null) {
                    Iterable iterable = list;
                    Collection destination = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
                    Iterator<Object> iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        WorkInfoRecord it = (WorkInfoRecord) iterator.next();
                        int attempts = it.retryCount;
                        // Only the first progress entry is reported; an empty list gives
                        // Data.EMPTY.
                        Data progressData = (Data) (!it.progress.isEmpty() ? it.progress.get(0) : Data.EMPTY);
                        UUID uuid = UUID.fromString(it.id);
                        Intrinsics.checkNotNullExpressionValue(uuid, "fromString(id)");
                        HashSet hashSet = new HashSet((Collection) it.tags);
                        Intrinsics.checkNotNullExpressionValue(progressData, "progress");
                        long interval = it.interval;
                        // A zero interval marks one-off work, which gets no periodicity info.
                        PeriodicityInfo periodicity = interval != 0 ? new PeriodicityInfo(interval, it.periodStart) : null;
                        // Stays Long.MAX_VALUE unless the work is enqueued; for example, a RUNNING
                        // record reports MAX_VALUE as its next run time.
                        long nextRunTime = Long.MAX_VALUE;
                        WorkInfo.State state = it.state;
                        if (state == WorkInfo.State.ENQUEUED) {
                            String tag = (String) LibraryFields.get(WorkSpec.class, "TAG");
                            // Inside this branch the state is already ENQUEUED, so the first
                            // argument reduces to attempts > 0: a record with retryCount 2 is
                            // treated as backed off, and one with 0 is not.
                            long calculateNextRunTime = CommonUtils2.calculateNextRunTime(state == WorkInfo.State.ENQUEUED && attempts > 0, attempts, it.backoffPolicy, it.backoffDelay, it.lastEnqueueTime, it.periodCount, interval != 0, it.initialDelay, it.periodStart, interval, it.scheduleOverride);
                            nextRunTime = calculateNextRunTime;
                        }
                        WorkInfo.State runState = it.state;
                        Data constraints = it.constraints;
                        long initialDelay = it.initialDelay;
                        int retryCount = it.retryCount;
                        int generation = it.generation;
                        int outOfQuotaPolicy = it.outOfQuotaPolicy;
                        Constraints input = it.input;
                        destination.add(WorkerBridge.workInfo(uuid, runState, hashSet, constraints, progressData, retryCount, outOfQuotaPolicy, input, initialDelay, periodicity, nextRunTime, generation));
                    }
                    arrayList = (ArrayList) destination;
                }
                return arrayList;
            }
            case 0: {
                com.google.protobuf.GeneratedMessageLite workspecs = (com.google.protobuf.GeneratedMessageLite) obj;
                // Serialises the protobuf message into a new byte array.
                return workspecs.toByteArray();
            }
            case 1: {
                List list = (List) obj;
                DefaultEntry entry = DefaultHolder.DEFAULT;
                return null;
            }
            case 3: {
                MessagingClientEvent event = (MessagingClientEvent) obj;
                ProtobufEncoder encoder = ProtoEncoders.ENCODER;
                // Encodes into an in-memory buffer and returns its bytes; on an IOException, the
                // bytes written so far are returned.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, stream);
                } catch (IOException e) {
                    // writing into memory is not expected to fail
                }
                return stream.toByteArray();
            }
            case 6:
                // True when the query returned at least one row; the cursor is only counted, not
                // moved.
                return ((Cursor) obj).getCount() > 0;
        }
    }

    @Override
    public void onResult(CallbackPayload error) {
    }

    /** As the Rx error consumer, the error goes to the same report as onError. */
    @Override
    public void accept(Object its) {
        onError(its);
    }

    @Override
    public void onError(Object its) {
        Throwable error = (Throwable) its;
        // For example, an IllegalStateException with no message is tracked as "rx.error:null , src
        // error:java.lang.IllegalStateException".
        Analytics.getInstance().track(AnalyticsEvent2.app_error, "rx.error:" + error.getMessage() + " , src error:" + error.getClass().getCanonicalName());
    }

    @Override
    public void onFailure(Exception e) {
    }

    /** As the completion callback: like run(), nothing is left to do on completion. */
    @Override
    public void onCompleted() {
    }

    /** A local callback, with no Binder behind it. */
    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Only kind 2 reports true.
     */
    public boolean hasFlag() {
        if (this.kind == 2) {
            int flags = MainActivity.DEFAULT_INDEX;
            return true;
        }
        return false;
    }

    public void dispatch(TransitionSink sink, Transition pin, boolean directional) {
        // Kinds 10 to 13 map to start, end, cancel and pause; 14 and every other kind resume. Only
        // start, end and cancel pass the transition on.
        switch (this.kind) {
            case 10:
                sink.onStart(pin);
                return;
            case 11:
                sink.onEnd(pin);
                return;
            case 12:
                sink.onCancel(pin);
                return;
            case 13:
                sink.onPause();
                return;
            default:
                sink.onResume();
        }
    }

    @Override
    public Object getComponents(ComponentContainer request) {
        // Kind 17 makes the current CCT endpoint's factory; 18 and any other kind the legacy one's.
        switch (this.kind) {
            case 17:
                return TransportFactories.current(request);
            case 18:
                return TransportFactories.legacy(request);
            default:
                return TransportFactories.legacy(request);

        }
    }
}
