/*
 * a() builds a unique request key from fields of the fragment and asks the registry returned by
 * the supplier to register the listener and callback under that key. The object the registry
 * returns is stored in the shared AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends ML {
    public final NL fragment;
    public final AtomicReference result;
    public final q2 callback;
    public final aY0 listener;
    public final SO supplier;

    public FragmentRequestTask(NL fragment, jj0 supplier, AtomicReference result, r2 listener, Fi callback) {
        this.fragment = fragment;
        this.supplier = supplier;
        this.result = result;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void a() {
        NL fragment = this.fragment;
        // The key is "fragment_", field T, "_rq#" and the counter's current value; e.g. T "abc"
        // with counter 4 gives fragment_abc_rq#4 and leaves the counter at 5.
        String generateRequestKey = "fragment_" + fragment.T + "_rq#" + fragment.L0.getAndIncrement();
        np registry = (np) this.supplier.apply_2(null);

        q2 callback = this.callback;
        v2 contract = registry.c(generateRequestKey, fragment, (r2) this.listener, callback);

        result.set(contract);
    }
}
