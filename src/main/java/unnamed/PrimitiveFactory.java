package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory {
  public final Class getPrimitiveClass() {
    return StreamPrimitive.class;
  }
  public final Class getKeyClass() {
    return StreamPrimitive.class;
  }
  static final public PrimitiveFactory INSTANCE = new PrimitiveFactory();

  public final Object wrap(PrimitiveGroup primitives) throws GeneralSecurityException {
    MarkingStreamFactory aeadPrimitive = new MarkingStreamFactory();
    Delegate primary = (Delegate)primitives.primary;
    // A group without a primary is rejected before any wrapper is built.
    if (primary == null) {
      throw new GeneralSecurityException("Missing primary primitive.");
    }
    // The wrapper keeps the whole group, not just the primary.
    aeadPrimitive.options = primitives;
    return aeadPrimitive;
  }
}
