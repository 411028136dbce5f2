package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * Adapts a Retrofit call to the type a service method returns (Retrofit's CallAdapter shape): the
 * response type it reads, and the object that wraps the call.
 */
public interface ActionListener2 {
    Type getType();

    Object wrapCallback(Call call);
}
