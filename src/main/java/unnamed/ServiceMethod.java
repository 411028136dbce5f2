/*
 * Fixed snapshot of one HTTP service method as prepared by a ServiceMethodBuilder. It holds the
 * reflected method, HTTP verb, relative URL, headers, content type, body and encoding flags,
 * per-parameter handlers, the response converter, and whether the method is a Kotlin suspend
 * function. The constructor only copies fields from the builder, so the builder must be fully
 * configured first.
 */
package unnamed;

import okhttp3.Headers;

import java.lang.reflect.Method;

public final class ServiceMethod {
    public final ResponseConverter responseConverter;
    public final Method method;

    public final String httpMethod;
    public final String relativeUrl;
    public final Headers headers;
    public final okhttp3.MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final ObservableBase[] parameterHandlers;
    public final boolean isKotlinSuspend;

    public ServiceMethod(ServiceMethodBuilder builder) {
        Class serviceClass = builder.serviceClass;
        this.method = builder.method;
        this.responseConverter = (ResponseConverter) builder.factory.responseConverter;
        this.httpMethod = builder.httpMethod;
        this.relativeUrl = builder.relativeUrl;
        this.headers = builder.headers;
        this.contentType = builder.contentType;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.isMultipart = builder.isMultipart;
        this.parameterHandlers = builder.parameterHandlers;
        this.isKotlinSuspend = builder.isKotlinSuspend;
    }

}
