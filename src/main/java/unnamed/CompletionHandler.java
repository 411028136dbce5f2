package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;

// Kind 0 forwards the cause to a handler; any other kind resumes a continuation with the job's final state
public final class CompletionHandler extends JobNode {
    public final int kind;
    public final Object target;
    
    public CompletionHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object th) {
        // Both branches hand off to the Throwable overload, which does the kind-specific work.
        switch (kind) {
            case 0: {
                invoke((Throwable) th);
                return Unit.INSTANCE;
            }
            default: {
                invoke((Throwable) th);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void invoke(Throwable th) {
        switch (kind) {
            case 0: {
                ((Transformer) target).transform(th);
                break;
            }
            default:
                // The job's final state is read here and th is not used. A CompletedExceptionally resumes with
                // its cause, and any other state resumes with its unwrapped value.
                Object state = getJob().getState();
                if (state instanceof CompletedExceptionally) {
                    ((CancellableContinuation) target).resumeWith(ResultKt.createFailure(((CompletedExceptionally) state).cause));
                } else {
                    ((CancellableContinuation) target).resumeWith(Trace2.unwrapValue(state));
                }
                break;
        }
    }
}
