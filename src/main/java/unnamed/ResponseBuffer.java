package unnamed;

/**
 * Joins the pieces in which a tag's reply arrives over BLE. A reply is complete once it ends in
 * "OK" or "FAIL" (line breaks around it are dropped); until then the pieces are kept in content.
 */
public final class ResponseBuffer {
    public String content = "";

    /** Adds piece; returns the whole reply and empties the buffer once it is complete, else null. */
    public final synchronized String extractLine(String piece) {
        content = content + piece;
        String reply = content.trim();
        if (reply.endsWith("OK") || reply.endsWith("FAIL")) {
            content = "";
            return reply;
        }
        return null;
    }
}
