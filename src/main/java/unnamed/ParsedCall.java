package unnamed;

/**
 * A call that turns the raw OkHttp response into its own typed response; ProxyHolder, as the OkHttp
 * callback of such a call (the call in secondary), hands the parsed response or the failure on.
 */
public interface ParsedCall<T> extends retrofit2.Call<T> {
    retrofit2.Response<T> parse(okhttp3.Response rawResponse) throws Exception;
}
