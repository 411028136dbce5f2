/*
 * A Kotlin function type that maps one object to another through transform.
 */
package unnamed;

import kotlin.Function;

public interface Transformer extends Function {
    Object transform(Object source);
}
