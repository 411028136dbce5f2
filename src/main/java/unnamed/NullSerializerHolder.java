/*
 * Singleton null value whose literal is "null" and whose serialization goes through
 * NullSerializer. serializer() reads a value provider built with PUBLICATION thread-safety mode
 * around SerializerInitializer.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable(with = NullSerializer.class)
public final class NullSerializerHolder extends NullValueBase {
    public static final NullSerializerHolder INSTANCE = new NullSerializerHolder();

    public static final ValueProvider4 lazySerializer = FileUtil.createTracker(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(21));

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String getLiteral() {
        return "null";
    }
}
