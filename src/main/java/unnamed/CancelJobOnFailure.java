/*
 * Wraps a Retrofit call as a one-argument function that takes a Throwable, cancels the call and
 * returns Unit, and every kind value takes these same steps.
 */
package unnamed;

import retrofit2.Call;
import kotlin.Unit;

public final class CancelJobOnFailure extends AbstractFunction implements Transformer {

    public final int kind;
    public final Call job;

    public CancelJobOnFailure(Call job, int kind) {
        super(1);
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast means an argument that is not a Throwable throws ClassCastException
                // before the cancel happens.
                Throwable error = (Throwable) obj;
                this.job.cancel();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                this.job.cancel();
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                this.job.cancel();
                return Unit.INSTANCE;
            }
        }
    }
}
