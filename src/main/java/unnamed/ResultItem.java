package unnamed;

/** The value CacheHolder's success, failure and cancel callbacks receive; they only take it in. */
public interface ResultItem {
}
