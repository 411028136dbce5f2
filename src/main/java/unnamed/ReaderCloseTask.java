package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body that ends a CPU sample store when its trip recorder stops: the last samples, then the file's close. */
public final class ReaderCloseTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RecordingHandle storage;
    public final boolean last;
    public final Continuation continuation;

    public ReaderCloseTask(RecordingHandle storage, boolean last, Continuation continuation) {
        this.storage = storage;
        this.last = last;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        storage.close();
        return Unit.INSTANCE;
    }
}
