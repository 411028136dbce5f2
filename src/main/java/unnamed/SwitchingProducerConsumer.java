/*
 * Data source that starts a producer at construction and relays its results, with mode choosing
 * how results are handled. In mode 0, results are CloseableReference objects that are cloned when
 * stored and when read, and closed when released; other modes pass results through unchanged. The
 * constructor copies the context extras, tells the listener the request started, then hands an
 * AdapterConsumer to the producer.
 */
package unnamed;

import com.facebook.common.references.CloseableReference;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SwitchingProducerConsumer extends DataSourceBase {

    public final MutableRequestContext settableContext;
    public final RequestEventListener consumer;

    public final int mode;

    //===========================================================================
    public SwitchingProducerConsumer(ResultProducer producer, MutableRequestContext settableContext,
                                     CompositeRequestListener consumer, int mode) {
        super();
        // Assigned before any other work, so the mode-dependent methods see it even for results
        // delivered during produceResults.
        this.mode = mode;

        Intrinsics.checkNotNullParameter(producer, "producer");

        this.settableContext = settableContext;
        this.consumer = consumer;

        BaseObservable.ensurePool();
        extras = settableContext.extras;

        BaseObservable.ensurePool();
        // onStart must come before produceResults, so listeners see the start before any result.
        consumer.onStart(settableContext);

        BaseObservable.ensurePool();
        AdapterConsumer resultConsumer = new AdapterConsumer(0, this);
        producer.produceResults(resultConsumer, settableContext);
    }

    //---------------------------------------------------------------------------
    @Override
    public final boolean close() {
        if (!super.close()) {
            return false;
        } else {
            // A cancel is reported only if no final result has arrived; a finished source simply
            // closes.
            if (!isFinished()) {
                RequestEventListener listener = consumer;
                RequestContextBase context = settableContext;
                listener.onCancel(context);
                context.cancel();
            }
        }
        return true;
    }

    //---------------------------------------------------------------------------
    @Override
    public void closeResult(Object result) {
        // this option is set in constructor
        switch (this.mode) {
            case 0:
                // Closes this source's own clone, the one made in onNewResult, so the producer
                // keeps its original reference.
                CloseableReference.closeSafely((CloseableReference) result);

        }
    }

    //---------------------------------------------------------------------------
    @Override
    public Object getResult() {
        Object result;

        switch (mode) {
            case 0:
                result = super.getResult();
                // Each call returns a fresh clone that the caller must close. A null or already
                // closed result gives null.
                return CloseableReference.cloneOrNull((CloseableReference) result);
            default:
                return super.getResult();
        }
    }

    //---------------------------------------------------------------------------
    public void onNewResult(@Nullable Object value, int status, @NonNull LogSession requestContext) {
        switch (this.mode) {
            case 0:
                CloseableReference copy = CloseableReference.cloneOrNull((CloseableReference) value);
                notifyResult(copy, status, requestContext);
                return;
            default:
                notifyResult(value, status, requestContext);
        }
    }

    //===========================================================================
    public final void notifyResult(Object result, int status, LogSession producerContext) {
        Intrinsics.checkNotNullParameter(producerContext, "producerContext");
        // Only a final status marks the result as last. Intermediate results are stored but do not
        // fire onSuccess.
        boolean last = ConsumerStatus.isLast(status);
        // If setResult rejects the value, onSuccess is skipped even for a final result.
        if (setResult(result, last, ((RequestContextBase) producerContext).extras)) {
            if (last) {
                consumer.onSuccess(settableContext);
            }
        }
    }
}
