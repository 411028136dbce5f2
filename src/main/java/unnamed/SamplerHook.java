package unnamed;

/**
 * The hook a SensorLocationSource builds its four SensorSamplers with; kind 9 is the only one the
 * code uses.
 */
public final class SamplerHook {
    public final int kind;

    public SamplerHook(int kind) {
        this.kind = kind;
    }
}
