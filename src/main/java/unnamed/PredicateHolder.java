package unnamed;

/**
 * The enrollment-discounts reply's owner (MultiCallback2.onResponse): with no predicate set, no reply is taken and
 * the request is rejected.
 */
public class PredicateHolder {
    public Object predicate;
}
