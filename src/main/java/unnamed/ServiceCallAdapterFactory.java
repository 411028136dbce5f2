/*
 * Converter factory that, for a requested Java type, looks up a kotlinx.serialization serializer
 * in the serializers module of the Json format held by the ConsentHandler. It then wraps that
 * serializer in a body converter. adaptCall produces a RequestBodyEncoder that also carries the
 * media type, and decodeBody produces a CameraMetadataHolder built with mode 8 and a false flag.
 * The media type is used only by adaptCall.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ServiceCallAdapterFactory extends CallAdapterFactory {
    /**
     * Holds the media type given to every RequestBodyEncoder; it is not itself a factory.
     */
    public final okhttp3.MediaType adapterFactory;
    public final ConsentHandler configHolder;

    public ServiceCallAdapterFactory(okhttp3.MediaType adapterFactory,
                                     ConsentHandler consentHandler) {
        this.adapterFactory = adapterFactory;
        this.configHolder = consentHandler;
    }

    @Override
    public final BodyConverter adaptCall(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ApiClient retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        ConsentHandler configHolder = this.configHolder;
        // getClass serves as a null check on configHolder before its format is read.
        configHolder.getClass();
        // The format is cast to Json, so a holder whose format is any other SerialFormatBase fails
        // here with ClassCastException.
        KSerializer adapter = HelperUtils.serializerFor(((Json) (SerialFormatBase) configHolder.format).getSerializersModule(), type);
        return new RequestBodyEncoder(this.adapterFactory, adapter, configHolder);
    }

    @Override
    public final BodyConverter decodeBody(Type type, Annotation[] annotations, ApiClient retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        ConsentHandler configHolder = this.configHolder;
        configHolder.getClass();
        // Same lookup as in adaptCall; the result is wrapped for the decoding side and the media
        // type is not used.
        KSerializer adapter = HelperUtils.serializerFor(((Json) (SerialFormatBase) configHolder.format).getSerializersModule(), type);
        return new CameraMetadataHolder(8, adapter, configHolder, false);

    }
}
