/*
 * Reflection hook for a proxy that sends interface default methods to BitFlags.invokeDefault and
 * can name a parameter from compiled metadata. The superclass is built with the fixed mode 19,
 * while mode2 picks this class's behaviour; every mode treats default methods as the ones to skip.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class DefaultMethodHandler extends GeoTripManager {

    public final int mode2;

    public DefaultMethodHandler(int mode) {
        super(19);
        this.mode2 = mode;
    }

    @Override
    public final boolean shouldSkipMethod(Method method) {
        switch (this.mode2) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }

    @Override
    public final Object handleProxyCall(Object proxy, Method invokedMethod, Object[] args) throws Throwable {
        switch (this.mode2) {
            case 0:
                // Mode 0 refuses default methods below API 26; other modes always delegate.
                if (Build.VERSION.SDK_INT < 26) {
                    throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
                }
                return BitFlags.invokeDefault(proxy, invokedMethod, args);
            default:
                return BitFlags.invokeDefault(proxy, invokedMethod, args);
        }
    }

    @Override
    public String describeParameter(Method method, int parameterIndex) {
        switch (this.mode2) {
            case 1:
                // Mode 1 uses the real parameter name only when the class was compiled with
                // parameter names; otherwise, and in other modes, the superclass text is used.
                Parameter parameter = method.getParameters()[parameterIndex];
                return parameter.isNamePresent() ? ("parameter '" + parameter.getName() + "'") : super
                        .describeParameter(method, parameterIndex);
            default:
                return super.describeParameter(method, parameterIndex);
        }
    }
}
