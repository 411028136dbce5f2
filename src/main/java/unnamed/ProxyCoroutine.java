package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** ProxyHolder.launchCoroutine's block: hands the holder and the flag to the callback on the launch scope. */
public final class ProxyCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final boolean z;
    public final ProxyHolder holder;
    public final LaunchCallback callback;
    public final Continuation completion;

    public ProxyCoroutine(boolean z, ProxyHolder holder, LaunchCallback callback, Continuation completion) {
        this.z = z;
        this.holder = holder;
        this.callback = callback;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        callback.onLaunched(holder, z);
        return Unit.INSTANCE;
    }
}
