package unnamed;

/**
 * The format a type-0 TypedComponentListener holds (its only user keeps it as the target and reads
 * nothing from it), so it has no members of its own.
 */
public interface FormatSpec {
}
