package unnamed;

/** The key of a RequestParams2 triple; its members are called nowhere in the tree. */
public interface RequestKey {
}
