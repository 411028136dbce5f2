package retrofit2;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Hands the project's Retrofit role (TripDataExporter's service-method cache and factory lookups) on to Retrofit's
 * package-private members: the Retrofit its factories receive, and the service method parse.
 */
public final class RetrofitBridge {
    private RetrofitBridge() {
    }

    public static Retrofit create(Call.Factory callFactory, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
                                  List<CallAdapter.Factory> callAdapterFactories) {
        return new Retrofit(callFactory, baseUrl, converterFactories, callAdapterFactories, null, false);
    }

    public static Object parseAnnotations(Retrofit retrofit, Method method) {
        return ServiceMethod.parseAnnotations(retrofit, method);
    }

    public static boolean isServiceMethod(Object value) {
        return value instanceof ServiceMethod;
    }
}
