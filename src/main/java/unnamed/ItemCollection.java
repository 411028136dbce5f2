/*
 * A type whose single operation returns an iterator over its items.
 */
package unnamed;

import java.util.Iterator;

public interface ItemCollection {
	
	Iterator iterator();
}
