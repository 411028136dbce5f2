package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds an action to run once a dispatcher is free again (MultiCallback2's default case runs action when set), and,
 * as a stream's error callback (kind 0: ServiceHolder2's compliance stream), logs the stream's error.
 */
public final class ActionHolder implements Function1<Object, Unit> {
    public final int kind;
    public CheckedRunnable action;

    public ActionHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object error) {
        Log.e("ActionHolder", "stream failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
