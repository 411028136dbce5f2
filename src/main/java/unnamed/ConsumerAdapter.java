package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * A stream callback made of a one-argument function: each value (or error) the stream hands in is
 * passed to the function. kind tells the call sites apart (6 and 7 the compliance issue stream's
 * values and errors, 12 a connectivity state, 13 a vehicle's title).
 */
public final class ConsumerAdapter implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ((Function1<Object, ?>) this.target).invoke(value);
    }
}
