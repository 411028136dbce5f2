/*
 * A one-argument function object whose behaviour is fixed by mode at construction. Mode 0
 * registers a lifecycle observer for a fragment's view owner when a non-null event arrives and the
 * fragment's tag is not among the navigator's pending operations. Mode 1 passes an element to its
 * undelivered-element handler and forwards any resulting exception to the coroutine context. Any
 * other mode runs a completion callback, closes the store's channel with the same cause and drains
 * it, handing each leftover element and the cause to a binary operation.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * The mode value chooses one of three callbacks in transform, and each one returns
 * Unit.INSTANCE.
 */
public final class CoroutineLambda extends AbstractFunction implements Transformer {
    /**
     * Only 0 and 1 have their own branches; every other value, including the 2 set by the
     * two-argument constructor, runs the default drain branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object context;

    @Override
    public final Object transform(Object obj) {
        switch (this.mode) {
            case 0:
                // A null argument leaves event_obj null, which later skips observer registration
                // entirely.
                EventSourceProvider event_obj = (obj == null) ? null : (EventSourceProvider) obj;
                NavigatorState navigator = (NavigatorState) this.first;
                NavFragment fragment = (NavFragment) this.second;
                boolean isAlreadyShown = false;
                ArrayList arrayList = navigator.pendingOperations;
                // Linear scan of the pending operations for an entry whose key equals the
                // fragment's tag; the first match sets isAlreadyShown and stops the loop.
                if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((SerializerEntry) it.next()).key, fragment.tag)) {
                            isAlreadyShown = true;
                            break;
                        }
                    }
                }
                if (event_obj != null && !isAlreadyShown) {
                    FragmentViewOwner owner = fragment.getViewOwner();
                    owner.initialize();
                    LifecycleRegistry life = owner.registry;
                    // The observer is added only when the view lifecycle is at least CREATED; in
                    // an earlier state nothing is registered for this event.
                    if (life.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        NavEntry entry = (NavEntry) this.context;
                        life.addObserver((StateObserver) navigator.observerFactory.transform(entry));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                // first holds the handler and second the element; a non-null
                // UndeliveredElementException is routed to AppUtils.handleException with the
                // context instead of being thrown from here.
                UndeliveredElementException unregister = ExtensionRegistryDefaults.invokeUndeliveredHandler((Transformer) this.first, this.second, null);
                if (unregister != null) {
                    AppUtils.handleException((CoroutineContext) this.context, unregister);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                ((Transformer) this.first).transform(th2);
                // The callback runs and the channel is closed before draining, so the loop below
                // only sees what the channel still holds at that point.
                SecureStore store_obj = (SecureStore) this.second;
                ((BufferedQueue) store_obj.channel).close(th2, false);
                UnitResult call;
                // poll yields null or a ChannelClosed marker once nothing is left, and both end
                // the method with Unit; call is always Unit.INSTANCE, so only that return exits
                // the loop.
                do {
                    Object i_obj = ((BufferedQueue) store_obj.channel).poll();
                    if (i_obj instanceof ChannelClosed) {
                        i_obj = null;
                    }
                    call = Unit.INSTANCE;
                    if (i_obj == null) {
                        return call;
                    }
                    ((BinaryOperation) this.context).apply(i_obj, th2);
                } while (call != null);
                return call;
        }
    }

    public CoroutineLambda(Object first, Object second, Object context, int mode) {
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.context = context;
    }

    /**
     * Shortcut for the drain mode: the callback goes in first, the store whose channel is drained
     * in second, and ContextFolder.DEFAULT is the operation applied to each leftover element.
     */
    public CoroutineLambda(CompletionCallback callback, SecureStore store) {
        super(1);
        ContextFolder contextFolder = ContextFolder.DEFAULT;
        this.mode = 2;
        this.first = callback;
        this.second = store;
        this.context = contextFolder;
    }

}
