package unnamed;

/**
 * A rotation request: the device orientation in degrees, handed to each rotation listener.
 */
public final class Request {
    public final int orientation;

    public Request(int orientation) {
        this.orientation = orientation;
    }
}
