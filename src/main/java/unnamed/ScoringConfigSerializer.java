/*
 * Reads and writes a ScoringConfig as a two-element kotlinx.serialization structure, with weights
 * at index 0 and scoreFunctions at index 1. deserialize pulls element indices until the decoder
 * reports the end and records which ones arrived in a bitmask. The constructor receives that mask
 * together with the decoded maps. serialize writes an element only when the format asks for
 * defaults or the value differs from the shared default. Both directions take their element
 * serializers from ScoringConfig.childSerializers, so index order there must match the descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class ScoringConfigSerializer implements GeneratedSerializer {
    public static final ScoringConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ScoringConfigSerializer scoringConfigSerializer = new ScoringConfigSerializer();
        INSTANCE = scoringConfigSerializer;
        // The serial name is the fully qualified model name and the element count is 2. Passing
        // true to addElement marks each element optional, so input may omit either one.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.AlgoConfig.ScoringConfig", scoringConfigSerializer, 2);
        serialDescriptorImpl.addElement("weights", true);
        serialDescriptorImpl.addElement("scoreFunctions", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = ScoringConfig.childSerializers;
        // Returns a fresh two-element array, so callers cannot alter the shared childSerializers
        // array through it.
        return new KSerializer[]{kSerializerArr[0], kSerializerArr[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptorImpl);
        KSerializer[] kSerializerArr = ScoringConfig.childSerializers;
        Map weights = null;
        Map scoreFunctions = null;
        boolean continueDecoding = true;
        // Bit 1 marks weights as seen and bit 2 marks scoreFunctions. For example, input holding
        // only scoreFunctions ends with mask 2, and both fields give 3.
        int i = 0;
        while (continueDecoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptorImpl);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0 or 1
            // throws UnknownFieldException.
            if (index != -1) {
                if (index == 0) {
                    weights = (Map) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorImpl, 0, kSerializerArr[0], weights);
                    i |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    scoreFunctions = (Map) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorImpl, 1, kSerializerArr[1], scoreFunctions);
                    i |= 2;
                }
            } else {
                continueDecoding = false;
            }
        }
        // endStructure must be called after the last element and before the object is built, to
        // close the structure opened by beginStructure.
        compositeDecoderBeginStructure.endStructure(serialDescriptorImpl);
        return new ScoringConfig(i, weights, scoreFunctions);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ScoringConfig scoringConfig = (ScoringConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(scoringConfig, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptorImpl);
        ScoringConfig.Companion companion = ScoringConfig.Companion;
        // weights are written when the format encodes defaults or they differ from
        // ConfigDefaults.getScoreWeights. With default encoding off, weights equal to the default
        // are left out of the output.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 0) || !Intrinsics.areEqual(scoringConfig.weights, ConfigDefaults.getScoreWeights(AppConfig.Companion))) {
            KSerializer[] kSerializerArr = ScoringConfig.childSerializers;
            encoderBeginStructure.encodeSerializableElement(serialDescriptorImpl, 0, kSerializerArr[0], scoringConfig.weights);
        }
        // The same rule applies to scoreFunctions, compared against ConfigDefaults.getScoreTables.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 1) || !Intrinsics.areEqual(scoringConfig.scoreFunctions, ConfigDefaults.getScoreTables(AppConfig.Companion))) {
            KSerializer[] kSerializerArr2 = ScoringConfig.childSerializers;
            encoderBeginStructure.encodeSerializableElement(serialDescriptorImpl, 1, kSerializerArr2[1], scoringConfig.scoreFunctions);
        }
        encoderBeginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ScoringConfig has no type parameters, so no parameter serializers are returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
