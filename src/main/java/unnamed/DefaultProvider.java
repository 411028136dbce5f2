package unnamed;

import java.util.Collections;

/** Kind 0: the provider of a set dependency that nothing contributes to; get() is the empty set. */
public final class DefaultProvider implements DependencyProvider {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
