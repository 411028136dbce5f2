/*
 * Response body that serves an already converted source and a length fixed at construction, and
 * refuses only the raw source.
 */
package unnamed;

public final class ConvertedResponseBody extends ResponseBody {
    public final BufferedSource body;
    public final long contentLength;

    public ConvertedResponseBody(final BufferedSource body, final long contentLength) {
        this.body = body;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final BufferedSource source() {
        return body;
    }

    @Override
    public final BufferSource rawSource() {
        // A caller asking for raw bytes fails at once, because only the converted source exists
        // here.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
