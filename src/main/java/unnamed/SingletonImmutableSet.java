package unnamed;

import java.util.Iterator;

/**
 * An implementation of {@link _ImmutableSet_} with exactly one element.
 */
public final class SingletonImmutableSet extends _ImmutableSet_ {

  public final transient Object element;

  public SingletonImmutableSet(Object element) {
    this.element = element;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public Iterator iterator() {
    return new SingletonIterator(element);
  }

  @Override
  public boolean contains(Object target) {
    // element must be non-null, because contains, hashCode and toString all call methods on it.
    return element.equals(target);
  }

  @Override
  public final int hashCode() {
    return element.hashCode();
  }

  @Override
  public String toString() {
    return '[' + element.toString() + ']';
  }

  // Writes the element to the start of dst and returns the number of elements written.
  @Override
  public int copyInto(Object[] dst) {
    // dst needs at least one slot, or this throws ArrayIndexOutOfBoundsException.
    dst[0] = element;
    return 1;
  }
}
