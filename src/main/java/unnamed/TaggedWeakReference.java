package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.ref.WeakReference;
import okhttp3.internal.connection.RealCall;

/**
 * Only the RealCall is held weakly; the tag stays strongly reachable after the referent is
 * cleared.
 */
public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(RealCall callChain, Object obj) {
        super(callChain);
        Intrinsics.checkNotNullParameter(callChain, "referent");
        this.tag = obj;
    }
}
