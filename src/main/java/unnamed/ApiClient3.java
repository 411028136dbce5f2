package unnamed;

/** The config of a RequestParams2 triple; its members are called nowhere in the tree. */
public interface ApiClient3 {
}
