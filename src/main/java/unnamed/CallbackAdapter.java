package unnamed;

import retrofit2.Call;
import kotlinx.coroutines.CancellableContinuation;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements retrofit2.Callback, ResultCallback2 {
    public final CancellableContinuation completer;

    public CallbackAdapter(CancellableContinuation cancellableContinuation) {
        this.completer = cancellableContinuation;
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response envelope) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.completer.resumeWith(envelope);
    }

    @Override
    public final void onResult(Task task) {
        Exception e = task.getException();
        if (e != null) {
            this.completer.resumeWith(ResultKt.createFailure(e));
        } else if (task.isCanceled()) {
            this.completer.cancel(null);
        } else {
            this.completer.resumeWith(task.getResult());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.completer.resumeWith(ResultKt.createFailure(th));
    }
}
