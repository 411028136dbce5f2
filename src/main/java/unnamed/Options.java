package unnamed;

/**
 * Options type; EmptyOptions is the variant that holds none.
 */
public interface Options {
}
