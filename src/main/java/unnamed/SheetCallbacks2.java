package unnamed;

/**
 * Adds two hooks to BaseCallbacks: one for ready data and one for requests.
 */
public interface SheetCallbacks2 extends BaseCallbacks {
    void onDataReady(Callback4 callback4);

    void onRequest(TypedHolder typedHolder);
}
