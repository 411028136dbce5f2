/*
 * Marker interface tying a type to the Kotlin Function hierarchy, with no members.
 */
package unnamed;

public interface ConfigMarker3 extends kotlin.Function {

}
