/*
 * Pairs an HTTP response with its body object; toString shows only the response.
 */
package unnamed;

import okhttp3.Response;

public final class Envelope<T> {
    public final Response source;
    public final Object isNspire;

    public Envelope(Response raw, Object body) {
        this.source = raw;
        this.isNspire = body;
    }

    @Override
    public final String toString() {
        return this.source.toString();
    }
}
