package unnamed;

import com.privilia.plan_info.PlansInfoData;

import retrofit2.Call;
import kotlinx.coroutines.CancellableContinuation;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements retrofit2.Callback, ResultCallback2, HttpResponseCallback {
    public final CancellableContinuation completer;
    /** Set by the kind constructor: 28 hands PlanInfoApi's plan info reply to its listener (target). */
    public final int kind;
    public final Object target;

    public CallbackAdapter(CancellableContinuation cancellableContinuation) {
        this.completer = cancellableContinuation;
        this.kind = 0;
        this.target = null;
    }

    public CallbackAdapter(int kind, Object target) {
        this.completer = null;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 28: a good reply's plan info goes to the ClickListener2 that asked for it; a failed one is dropped. */
    @Override
    public void onResult(UploadResult result) {
        // Kind 1: the reply goes to its handler (ResultHandler kind 7 for a tag removal).
        if (kind == 1) {
            ((Transformer) target).transform(result);
        }
        if (kind == 28 && result.code == 200 && result.data instanceof PlansInfoData) {
            ((ClickListener2) target).savePlanInfo((PlansInfoData) result.data);
        }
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
