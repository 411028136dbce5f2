package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ParamsSerializer implements RP {

    public static final ParamsSerializer INSTANCE = new ParamsSerializer();

    public static final qk0 descriptor;

    static {
        ParamsSerializer paramsSerializer = INSTANCE;
        // One element at index 0, marked optional, so input without it still decodes.
        qk0 desc = new qk0("com.privilia.core.configuration.models.Params", paramsSerializer, 1);
        desc.m("user_request_timeout_sec", true);
        descriptor = desc;
    }

    @Override
    public final Object a(ly decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        qk0 desc = descriptor;
        TypedValueReader ep = decoder.A(desc);
        boolean z = true;
        int i = 0;
        int i2 = 0;
        while (z) {
            int count = ep.getCount(desc);
            // -1 means every element has been read. Any index other than 0 is unknown and
            // rejected.
            if (count == -1) {
                z = false;
            } else if (count != 0) {
                throw new UnknownFieldException(count);
            } else {
                i = ep.getInt(desc, 0);
                i2 = 1;
            }
        }
        // Ends the structure; this must come after the loop.
        ep.reset(desc);
        return new RequestParams(i2, i);
    }

    @Override
    public final YZ[] b() {
        return new YZ[]{CX.a};
    }

    @Override
    public final void c(L60 encoder, Object obj) {
        RequestParams requestParams = (RequestParams) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(requestParams, "value");
        qk0 desc = descriptor;
        L60 output = encoder.b(desc);
        // The timeout is written whenever it is non-zero. A zero is written only when
        // output.Q(desc) is true.
        if (output.Q(desc) || requestParams.userRequestTimeoutSec != 0) {
            output.u(desc, 0, requestParams.userRequestTimeoutSec);
        }
        output.F(desc);
    }

    @Override
    public final YZ[] d() {
        return ObservableBase.emptySerializers;
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }
}
