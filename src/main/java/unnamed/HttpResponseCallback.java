package unnamed;

/**
 * Receives the outcome of an API call made through ApiClient.post or ApiClient.get.
 */
public interface HttpResponseCallback {
    void onResult(UploadResult result);
}
