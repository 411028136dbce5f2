package unnamed;

/**
 * A push message fetched from the server: its id and its payload (GeoTripManager mode 11 parses the reply's "data").
 */
public class PushMessage {
    public String msgId;
    public String payload;
}
