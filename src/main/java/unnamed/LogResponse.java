/*
 * Holds a wait time in milliseconds read from a JSON response object. The parse method builds
 * instances, and equals and hashCode depend only on that one field.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Scans the top-level object's keys, skips every other value, and returns on the first
     * nextRequestWaitMillis. For example, {"a":1,"nextRequestWaitMillis":"500"} skips a and parses
     * the string "500" to 500. Members after the match are left unread.
     */
    public static LogResponse parse(BufferedReader br) throws IOException {
        JsonReader jr = null;
        try {
            jr = new JsonReader(br);
            jr.beginObject();
            while (true) {
                if (jr.hasNext()) {
                    String name = jr.nextName();
                    if (name.equals("nextRequestWaitMillis")) {
                        // Both a quoted string and a plain JSON number are accepted. A string that
                        // is not a valid long makes Long.parseLong throw NumberFormatException.
                        if (jr.peek() == JsonToken.STRING) {
                            return new LogResponse(Long.parseLong(jr.nextString()));
                        }
                        return new LogResponse(jr.nextLong());
                    }
                    jr.skipValue();
                } else {
                    // Reaching the end of the object without finding the key is reported as an
                    // IOException.
                    throw new IOException("Response is missing nextRequestWaitMillis field.");
                }
            }
        } finally {
            if (jr != null) {
                // Closing the JsonReader also closes the BufferedReader it wraps, on success and
                // on failure alike.
                jr.close();
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            return nextRequestWaitMillis == ((LogResponse) o).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = nextRequestWaitMillis;
        // XORs the high and low 32-bit halves of the long together, then XORs the result with the
        // constant 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        // The text starts with "LogResponse{nextRequestWaitMillis=", and MessageFormatter.format
        // is given the value and the closing brace to append.
        return MessageFormatter.format(sb, nextRequestWaitMillis, "}");
    }

}
