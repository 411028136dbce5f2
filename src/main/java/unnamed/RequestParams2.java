/*
 * Immutable holder grouping a request key, an index and an ApiClient3 configuration.
 */
package unnamed;

public final class RequestParams2 {
    public final RequestKey key;
    public final int index;
    public final ApiClient3 config;

    public RequestParams2(RequestKey key, int index, ApiClient3 config) {
        this.key = key;
        this.index = index;
        this.config = config;
    }
}
