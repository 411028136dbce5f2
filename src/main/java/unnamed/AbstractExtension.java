/*
 * Declares an abstract class that extends is0 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractExtension extends is0 {}
