package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Map;

/**
 * The algorithm config's scoring block, written from ScoringConfigSerializer: the score weights and
 * the score function tables, each a map of names to numbers in string form. An element absent from
 * the input keeps the built-in default of ConfigDefaults.
 */
public final class ScoringConfig {
    public static final Companion Companion = new Companion();
    public static final KSerializer[] childSerializers = {
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final Map weights;
    public final Map scoreFunctions;

    /** Both blocks at their ConfigDefaults values (AppConfig's default). */
    public ScoringConfig() {
        this(0, null, null);
    }

    /**
     * Bit 0 of seen marks weights as read, bit 1 scoreFunctions.
     */
    public ScoringConfig(int seen, Map weights, Map scoreFunctions) {
        this.weights = (seen & 1) == 0 ? ConfigDefaults.getScoreWeights(AppConfig.Companion) : weights;
        this.scoreFunctions = (seen & 2) == 0 ? ConfigDefaults.getScoreTables(AppConfig.Companion) : scoreFunctions;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ScoringConfigSerializer.INSTANCE;
        }
    }
}
