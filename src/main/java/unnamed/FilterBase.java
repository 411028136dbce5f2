package unnamed;

/**
 * Single operation reading from input and writing its result to output.
 */
public interface FilterBase {
   void apply(FilterInput input, FilterOutput output);
}
