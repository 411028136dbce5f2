package unnamed;

/**
 * The options a SensorLocationSource builds its four SensorSamplers with; kind 1 is the only one
 * the code uses.
 */
public final class SamplerOptions {
    public final int kind;

    public SamplerOptions(int kind) {
        this.kind = kind;
    }
}
