/*
 * Writes an HTTP request through the exchange's codec and reads the response back. It sends the
 * headers, then the body when the method allows one (after first waiting for an interim reply if
 * the request expects 100-continue), and then finishes the request. A write failure that the
 * exchange has marked as failed is held while the response is still read. If that read also fails,
 * the write error is thrown with the read error attached as suppressed. The response then gets a
 * body, and a 204 or 205 with a positive length is rejected.
 */
package unnamed;

import kotlin.ExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.ConnectionShutdownException;

public final class ExchangeInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        try {
            final Exchange exchange = chain.exchange;
            Intrinsics.checkNotNull(exchange);
            HttpCodec codec = exchange.codec;
            CallChain call = exchange.call;
            RealConnection connection = exchange.connection;

            final HttpRequest request = chain.request;
            final TimeSource requestBody = (TimeSource) request.body;
            // Taken before any bytes are written; it becomes sentRequestAtMillis on the first
            // response and on any response that follows an interim one.
            final long sentRequestMillis = System.currentTimeMillis();

            ResponseBuilder responseBuilder = null;
            IOException failure = null;
            boolean invokeStartEvent = true;

            try {
                try {
                    Intrinsics.checkNotNullParameter(call, "call");
                    codec.writeRequestHeaders(request);
                } catch (IOException ex) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    exchange.trackFailure(ex);
                    throw ex;
                }

                // A body is written only when the method permits one and the request carries one;
                // otherwise the request side of the exchange is closed straight away.
                if (DeviceUtils.isBodyMethod((String) request.method) && requestBody != null) {

                    // With Expect: 100-continue the headers are flushed and a header block is
                    // read; if that read returns a builder, the body is not sent and the builder
                    // is used as the response.
                    if ("100-continue".equalsIgnoreCase(((HeaderSet) request.headers).get("Expect"))) {
                        try {
                            codec.flushRequest();
                        } catch (IOException ex) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            exchange.trackFailure(ex);
                            throw ex;
                        }
                        // Read the response headers for Expect: 100-continue requests.
                        responseBuilder = exchange.readResponseHeaders(true);
                        Intrinsics.checkNotNullParameter(call, "call");
                        invokeStartEvent = false;
                    }

                    if (responseBuilder == null) {
                        exchange.finished = false;
                        TimeSource body = (TimeSource) request.body;
                        Intrinsics.checkNotNull(body);
                        // The value returned here is handed to the codec as the body's content
                        // length.
                        long contentLength = body.readTimestamp();
                        Intrinsics.checkNotNullParameter(call, "call");
                        Sink sink = codec.createRequestBody(request, contentLength);
                        // The codec's sink is wrapped in an ExchangeSink that gets the same length
                        // and is then buffered; closing it after writeState pushes the body out
                        // before finishRequest.
                        BufferedSink bufferedSink = AppUtil.wrapSource(new ExchangeSink(exchange, sink, contentLength));
                        requestBody.writeState(bufferedSink);
                        bufferedSink.close();
                    } else {
                        // The body is skipped, so the request side is closed, and a connection
                        // with no owner is barred from further exchanges.
                        call.exitExchange(exchange, true, false, null);
                        if (connection.owner == null) {
                            codec.openTrailers().noNewExchanges();
                        }
                    }
                } else {
                    call.exitExchange(exchange, true, false, null);
                }

                try {
                    // Runs on every path that got past the headers, whether or not a body was
                    // written.
                    codec.finishRequest();
                } catch (IOException ex) {
                    exchange.trackFailure(ex);
                    throw ex;
                }

            } catch (IOException ex) {
                // Only failures that the exchange recorded as failed are held back. A shutdown, or
                // any other write error, propagates at once.
                if (ex instanceof ConnectionShutdownException) {
                    throw ex;
                }

                if (!exchange.failed) {
                    throw ex;
                }

                failure = ex;
            }

            IOException responseFailure;
            try {
                // The builder is still null unless the 100-continue read produced one.
                if (responseBuilder == null) {
                    responseBuilder = exchange.readResponseHeaders(false);

                    Intrinsics.checkNotNull(responseBuilder);
                    if (invokeStartEvent) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        invokeStartEvent = false;
                    }
                }

                // Request, protocol and both timestamps are set before build, and the received
                // time is taken after the headers arrive.
                responseBuilder.request = request;
                responseBuilder.protocol = connection.protocol;
                responseBuilder.sentRequestAtMillis = sentRequestMillis;
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

                HttpResponse response = responseBuilder.build();
                int code = response.code;

                // Codes 100 and 102 to 199 are interim, so one more header block is read, and only
                // once. Code 101 is left out here and handled below.
                if (code == 100 || (code >= 102 && code < 200)) {
                    // Interim response: read the actual response.
                    responseBuilder = exchange.readResponseHeaders(false);

                    Intrinsics.checkNotNull(responseBuilder);

                    if (invokeStartEvent) {
                        Intrinsics.checkNotNullParameter(call, "call");
                    }

                    responseBuilder.request = request;
                    responseBuilder.protocol = connection.protocol;
                    responseBuilder.sentRequestAtMillis = sentRequestMillis;
                    responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

                    response = responseBuilder.build();
                    code = response.code;
                }

                Intrinsics.checkNotNullParameter(call, "call");

                // Only a web-socket call keeps a 101 without a body. Every other response,
                // including a 101 on a plain call, gets a body opened by the exchange.
                if (this.forWebSocket && code == 101) {
                    // Switching Protocols: the body stays empty.
                    ResponseBuilder responseBuilder1 = response.newBuilder();
                    responseBuilder1.body = HttpMethod.EMPTY_RESPONSE;
                    response = responseBuilder1.build();
                } else {
                    ResponseBuilder responseBuilder1 = response.newBuilder();
                    responseBuilder1.body = exchange.openResponseBody(response);
                    response = responseBuilder1.build();

                }

                // Connection: close on either the request or the response stops the connection
                // from taking new exchanges.
                if ("close".equalsIgnoreCase(((HeaderSet) response.request.headers).get("Connection")) ||
                        "close".equalsIgnoreCase(HttpResponse.header(response, "Connection"))) {
                    codec.openTrailers().noNewExchanges();
                }

                if ((code == 204 || code == 205)) {
                    // 204 (No Content) and 205 (Reset Content) must not carry a body.
                    long contentLength = response.body != null ? response.body.contentLength() : -1L;
                    // A missing body gives -1 and passes, as does a length of 0. For example, a
                    // 204 with length 12 throws "HTTP 204 had non-zero Content-Length: 12".
                    if (contentLength > 0L) {
                        ResponseBody body = response.body;
                        throw new ProtocolException(
                                "HTTP " + code + " had non-zero Content-Length: " + (body != null ? Long.valueOf(body.contentLength()) : null));
                    }
                }

                return response;

            } catch (IOException ex) {
                responseFailure = ex;
            }

            // If a write failure was held, it is thrown with the read failure attached as
            // suppressed; otherwise the read failure is thrown.
            if (failure != null) {
                ExceptionsKt.addSuppressed(failure, responseFailure);
                throw failure;
            }
            throw responseFailure;
        } catch (Throwable thrown) {
            // Checked IOExceptions leave this method unwrapped even though intercept declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so nothing is checked and the throwable is rethrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
