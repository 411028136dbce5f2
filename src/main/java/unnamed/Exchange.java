/*
 * Tracks one request/response exchange that a call chain runs over an HTTP codec. Reading response
 * headers and opening the response body go to the codec. Any IOException there passes through
 * trackFailure before it is rethrown. finish reports request and response completion back to the
 * call chain. trackFailure marks the exchange failed and tells the finder. Then, under the
 * connection's lock, it decides from the error kind whether the connection may take new exchanges
 * and whether to count a route failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

public final class Exchange {
    public final CallChain call;
    public final ModeHandler eventListener;
    public final ExchangeFinder finder;
    public final ConnectionPool connection;
    public final HttpCodec codec;
    public boolean finished;
    public boolean failed;

    public Exchange(CallChain call, ExchangeFinder finder, HttpCodec codec) {
        // The event listener is fixed to ModeHandler.TYPE_B rather than passed in. Its uses below
        // only null-check the call.
        ModeHandler eventListener = ModeHandler.TYPE_B;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.call = call;
        this.eventListener = eventListener;
        this.finder = finder;
        this.codec = codec;
        // The connection is fetched from the codec once here; trackFailure asks the codec again
        // rather than reading this field.
        this.connection = codec.openTrailers();
    }

    /**
     * A non-null ioe is recorded as a failure first. The flags and error then go to the call
     * chain, and its messageDone result is returned to the caller.
     */
    public final IOException finish(boolean responseDone, boolean requestDone, IOException ioe) {
        if (ioe != null) {
            this.trackFailure(ioe);
        }
        ModeHandler listener = this.eventListener;
        CallChain call = this.call;
        if (requestDone) {
            if (ioe != null) {
                listener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
            } else {
                listener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
            }
        }
        if (responseDone) {
            if (ioe != null) {
                listener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
            } else {
                listener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
            }
        }
        return call.messageDone(this, requestDone, responseDone, ioe);
    }

    public final ResponseBody openResponseBody(HttpResponse response) throws IOException {
        HttpCodec codec = this.codec;
        try {
            // lets the catch below see the IOException that the codec may throw undeclared
            if (false) {
                throw (IOException) null;
            }
            // The Content-Type header becomes the body's media type, and the codec supplies the
            // content length.
            String mediaType = HttpResponse.header(response, "Content-Type");
            long contentLength = codec.contentLengthOf(response);
            ReadableSource2 bodySource = codec.openResponseBody(response);
            // The body source is given this exchange and the content length, then buffered to
            // build the response body.
            ResponseBodySource source = new ResponseBodySource(this, bodySource, contentLength);
            return new ResponseBody(mediaType, contentLength, AppUtil.buffer(source), 0);
        } catch (IOException e) {
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            trackFailure(e);
            throw e;
        }
    }

    public final Response readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            Response response = codec.readResponseHeaders(expectContinue);
            if (response != null) {
                // A null response is returned as it is; any other response is linked back to this
                // exchange.
                response.exchange = this;
            }
            return response;
        } catch (IOException e) {
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Stream resets, connection shutdowns and missing allocations can close the connection to new
     * exchanges; any other IOException leaves the connection unchanged. The finder is told about
     * every failure before the connection is inspected.
     */
    public final void trackFailure(IOException e) {
        this.failed = true;
        ExchangeFinder finder = this.finder;
        finder.reportFailure(e);
        ConnectionPool connection = this.codec.openTrailers();
        CallChain call = this.call;
        // The connection's counters and flags are changed under its own monitor.
        synchronized (connection) {
            Intrinsics.checkNotNullParameter(call, "call");
            if (e instanceof StreamResetException) {
                if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                    int count = connection.refusedStreamCount + 1;
                    connection.refusedStreamCount = count;
                    // A first refused stream only counts (0 to 1). A second one (count 2) closes
                    // the connection to new exchanges and adds a route failure.
                    if (count > 1) {
                        connection.noNewExchanges = true;
                        connection.routeFailureCount++;
                    }
                } else {
                    ErrorCode errorCode = ((StreamResetException) e).errorCode;
                    boolean canceled = call.canceled;
                    // A CANCEL reset on a call that was itself canceled leaves the connection
                    // usable; any other reset code marks it bad.
                    boolean cancel = (errorCode == ErrorCode.CANCEL && canceled);
                    if (!cancel) {
                        connection.noNewExchanges = true;
                        connection.routeFailureCount++;
                    }
                }
            } else if (connection.allocation == null || (e instanceof ConnectionShutdownException)) {
                connection.noNewExchanges = true;
                // A route failure is recorded only when allocationLimit is 0.
                if (connection.allocationLimit == 0) {
                    ConnectionPool.recordFailure(call.client, connection.route, e);
                    connection.routeFailureCount++;
                }
            }
        }
    }
}
