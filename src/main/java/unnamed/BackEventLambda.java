/*
 * Routes a back-gesture event to one of a dispatcher's callbacks, with the action chosen by kind.
 * Kind 0 walks the dispatcher's callback deque from newest to oldest, takes the first enabled
 * callback, stores it (or null) as the dispatcher's current callback and starts its progress. Any
 * other kind updates progress on the stored current callback. When none is stored, it falls back
 * to the same backward search. Both branches return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ListIterator;

public final class BackEventLambda extends AbstractFunction implements Transformer {
    public final int kind;
    public final BackDispatcher dispatcher;

    public BackEventLambda(BackDispatcher dispatcher, int kind) {
        super(1);
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object transform(Object input) {
        switch (kind) {
            case 0: {
                BackEvent backEvent = (BackEvent) input;
                Intrinsics.checkNotNullParameter(backEvent, "backEvent");

                BackDispatcher df = dispatcher;

                BackCallback target = null;
                CallbackDeque callbacks = df.callbacks;
                // The iterator starts past the last element, so previous() visits newest first;
                // with [A enabled, B disabled], B is skipped and A is chosen.
                ListIterator iterator = callbacks.listIterator(callbacks.size());

                while (true) {
                    if (!iterator.hasPrevious()) {
                        break;
                    }

                    BackCallback item = (BackCallback) iterator.previous();
                    if (item.enabled) {
                        target = item;
                        break;
                    }
                }

                // Null is stored too, which clears any callback kept from an earlier gesture when
                // none is enabled now.
                df.current = target;

                if (target != null) {
                    target.startProgress(backEvent);
                }

                return Unit.INSTANCE;
            }

            default: {
                BackEvent backEvent = (BackEvent) input;
                Intrinsics.checkNotNullParameter(backEvent, "backEvent");

                BackDispatcher df = dispatcher;
                BackCallback target = df.current;

                // The fallback search picks a target for this update only; it is never written
                // back to df.current.
                if (target == null) {
                    target = null;

                    CallbackDeque callbacks = df.callbacks;
                    ListIterator iterator = callbacks.listIterator(callbacks.size());

                    while (true) {
                        if (!iterator.hasPrevious()) {
                            break;
                        }

                        BackCallback item = (BackCallback) iterator.previous();
                        if (item.enabled) {
                            target = item;
                            break;
                        }
                    }
                }

                if (target != null) {
                    target.updateProgress(backEvent);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
