/*
 * Adapts callback-based methods of the platform MeasurementManager into Kotlin suspend functions.
 * The status, source and trigger methods wrap the caller's continuation in a cancellable
 * continuation and give the platform call a ContinuationCallback bound to it. They then return
 * either the finished result or the suspended marker, and the coroutine machinery resumes the
 * caller when the callback fires. The manager is fetched once from the Context in the constructor
 * and shared by all calls.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

public final class MeasurementApi {
    public final MeasurementManager measurementManager;

    public MeasurementApi(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getSystemService can return null for this service. The checks that follow turn that into
        // an immediate exception at construction rather than a failure on a later call.
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager instantApi = (MeasurementManager)systemService;
        Intrinsics.checkNotNullParameter(instantApi, "mMeasurementManager");
        this.measurementManager = instantApi;
    }

    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        // The caller's continuation is intercepted first, so resuming it runs the caller on its
        // own dispatcher.
        CancellableContinuationImpl cancellableCont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Cancellability is set up before the platform call and before getResult, so cancelling
        // the caller's job is observed while the reply is pending.
        cancellableCont.initCancellability();
        // ContinuationCallback resumes cancellableCont when the platform replies.
        this.measurementManager.getMeasurementApiStatus(new ReceiverAdapter(1), new ContinuationCallback(cancellableCont));
        // getResult gives COROUTINE_SUSPENDED if the reply has not arrived yet, and the status
        // otherwise. Either value goes straight back to the caller.
        Object result = cancellableCont.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableCont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCont.initCancellability();
        ApiStubs.stubDeleteRegistrations();
        throw null;
    }

    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableCont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCont.initCancellability();
        this.measurementManager.registerSource(attributionSource, inputEvent, new ReceiverAdapter(1), new ContinuationCallback(cancellableCont));
        Object result = cancellableCont.getResult();
        // The suspended marker is passed through. A completed result is replaced by Unit, because
        // these registrations return no value to the caller.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerTrigger(Uri triggerSource, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableCont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCont.initCancellability();
        // This follows the same pattern as registerSource, without an input event.
        this.measurementManager.registerTrigger(triggerSource, new ReceiverAdapter(1), new ContinuationCallback(cancellableCont));
        Object result = cancellableCont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSources(WebSourcesRequest webSourcesRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableCont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCont.initCancellability();
        ApiStubs.stubRegisterWebSources();
        throw null;
    }

    public Object registerWebTriggers(WebTriggersRequest webTriggersRequest, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableCont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCont.initCancellability();
        ApiStubs.stubRegisterWebTriggers();
        throw null;
    }
}
