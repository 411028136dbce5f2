/*
 * Random-access, sized list base; subclasses supply the int and long setters.
 */
package unnamed;

import java.util.RandomAccess;

abstract public class AbstractLongIntList extends AbstractList2 implements RandomAccess, Sized {
    abstract public void setInt(int v);

    abstract public void setLong(long v);
}
