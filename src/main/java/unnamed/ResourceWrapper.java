package unnamed;

import java.util.Objects;

public final class ResourceWrapper {
    public final Object resource;
    public final ValueReference options;

    public int refCount;
    public boolean released;
    public final int size;

    public ResourceWrapper(Object object, ValueReference valueReference, int size) {
        this.resource = Objects.requireNonNull(object);
        this.options = Objects.requireNonNull(ValueReference.cloneOrNull(valueReference));
        this.refCount = 0;
        this.released = false;
        this.size = size;
    }
}
