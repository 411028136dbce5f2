/*
 * Abstract checked exception with no members; subclasses define the cases.
 */
package unnamed;

public abstract class ResultException extends Exception {}
