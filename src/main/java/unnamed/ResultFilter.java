package unnamed;

public interface ResultFilter extends FilterBase {
    /**
     * Returns true when the given input passes this filter.
     */
    boolean accept(FilterInput filterInput);
}
