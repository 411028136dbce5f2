package unnamed;

/**
 * One sensor's collection setting: whether it is collected (off by default), its rate in Hz and
 * the samples its dump buffer holds.
 */
@ProvidedBy
public final class SensorChannelConfig {
    public boolean enabled;
    public int frequency;
    public int bufferSize;
}
