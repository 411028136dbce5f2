package unnamed;

/**
 * Operation type; ExtendedOperation is its marker subtype.
 */
public interface Operation {
}
