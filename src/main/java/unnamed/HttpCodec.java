package unnamed;

import java.io.IOException;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {
    /**
     * Returns a sink to which the request body is written.
     */
    BodySink createRequestBody(HttpRequest request, long contentLength);

    /**
     * Writes the request headers.
     */
    void writeRequestHeaders(HttpRequest request) throws IOException;

    void finishRequest();

    void flushRequest();

    /**
     * Declared to throw IOException, unlike finishRequest and flushRequest, which declare no
     * checked exceptions.
     */
    ResponseHeadersBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    /**
     * Returns a stream that reads the response body.
     */
    ReadableSource2 openResponseBody(HttpResponse response);

    TrailerHeaders openTrailers();

    void cancel();

    long contentLengthOf(HttpResponse response);
}
