package unnamed;

/**
 * The request being built that an ObservableBase parameter handler writes its value into: the body
 * a converter produced, and the holder whose list collects the form pairs.
 */
public final class Observer {
    public SharedHolder2 holder;
    public okhttp3.RequestBody body;
}
