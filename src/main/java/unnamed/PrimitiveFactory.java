/*
 * A singleton that reports StreamFactory as both its primitive and key class, and wraps a
 * repository in a MarkingStreamFactory.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory {
  public final Class getPrimitiveClass() {
    return StreamFactory.class;
  }
  public final Class getKeyClass() {
    return StreamFactory.class;
  }
  static final public PrimitiveFactory INSTANCE = new PrimitiveFactory();

  public final Object wrap(CoreRepository primitives) throws GeneralSecurityException {
    MarkingStreamFactory aeadPrimitive = new MarkingStreamFactory();
    // wrap throws GeneralSecurityException when the repository's secondary field is null;
    // otherwise the repository becomes the new factory's options.
    Delegate primary = (Delegate)primitives.secondary;
    if (primary == null) {
      throw new GeneralSecurityException("Missing primary primitive.");
    }
    aeadPrimitive.options = primitives;
    return aeadPrimitive;
  }
}
