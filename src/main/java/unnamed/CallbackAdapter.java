package unnamed;

import com.google.android.gms.tasks.Task;

public final class CallbackAdapter implements HttpCallback, ResultCallback2 {
    public final Resumable completer;

    public CallbackAdapter(CancellableContinuation cancellableContinuation) {
        this.completer = cancellableContinuation;
    }

    @Override
    public final void onResponse(Call call, Envelope envelope) {
        CommonUtils3.checkParameterNotNull(call, "call");
        this.completer.resumeWith(envelope);
    }

    @Override
    public final void onFailure(Task task) {
        Exception e = task.getException();
        if (e != null) {
            this.completer.resumeWith(ResultUtils.failure(e));
        } else if (task.isCanceled()) {
            this.completer.cancel(null);
        } else {
            this.completer.resumeWith(task.getResult());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        CommonUtils3.checkParameterNotNull(call, "call");
        this.completer.resumeWith(ResultUtils.failure(th));
    }
}
