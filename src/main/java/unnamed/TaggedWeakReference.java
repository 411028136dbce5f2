package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.ref.WeakReference;

/**
 * Only the CallChain is held weakly; the tag stays strongly reachable after the referent is
 * cleared.
 */
public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(CallChain callChain, Object obj) {
        Intrinsics.checkNotNullParameter(callChain, "referent");
        super(callChain);
        this.tag = obj;
    }
}
