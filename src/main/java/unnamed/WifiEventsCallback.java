package unnamed;

/** Hands the Wi-Fi events upload's result to the worker's status adapter. */
public final class WifiEventsCallback implements HttpResponseCallback {
    public final StatusCallbackAdapter adapter;

    public WifiEventsCallback(StatusCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(UploadResult result) {
        adapter.onUploaded(Boolean.TRUE.equals(result.data));
    }
}
