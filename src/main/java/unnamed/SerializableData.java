/*
 * Marks types as Java-serializable without adding any methods.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableData extends Serializable {
}
