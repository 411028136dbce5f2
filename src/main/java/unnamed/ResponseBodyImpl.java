/*
 * Serves a response body from a cache snapshot. The body bytes come from the snapshot's second
 * source, which is wrapped in a forwarding source and buffered once at construction. The content
 * length and content type are kept as raw header text and parsed again on each call.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ResponseBodyImpl extends HttpBody {
    public final String contentLengthText;
    public final RealBufferSource bodySource;
    public final String mediaTypeText;
    public final CacheSnapshot source;

    public ResponseBodyImpl(CacheSnapshot snapshot, String contentType, String contentLength) {
        this.source = snapshot;
        this.mediaTypeText = contentType;
        this.contentLengthText = contentLength;
        // Index 1 of the snapshot's sources is the body stream, and the snapshot must hold at
        // least two sources.
        ReadableSource2 bodyInput = (ReadableSource2) snapshot.sources.get(1);
        // Built only once, so every call to source() returns this same buffered object.
        this.bodySource = ValueConverter.buffer(new ForwardingBodySource(bodyInput, this));
    }

    @Override
    public final BufferSource source() {
        return bodySource;
    }

    // -1 when the length is missing or not a number
    @Override
    public final long contentLength() {
        String str = contentLengthText;
        long j = -1;
        if (str != null) {
            byte[] bytes = HttpConstants.DEFAULT_BYTES;
            try {
                // "1024" gives 1024, while "12kb" throws NumberFormatException, which is caught so
                // that -1 is returned.
                j = Long.parseLong(str);
            } catch (NumberFormatException e) {
            }
        }
        return j;
    }

    @Override
    public final ContentType contentType() {
        ContentType r = null;
        String str = mediaTypeText;
        if (str != null) {
            Pattern pattern = ContentType.TYPE_PATTERN;
            // Parsing runs on every call, and a missing header gives null without parsing.
            r = FileFilters.parse(str);
        }
        return r;
    }
}
