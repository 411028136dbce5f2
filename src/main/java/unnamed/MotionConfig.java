/*
 * Value holder for a motion setting (an enabled flag and a frequency in seconds), with equality,
 * hashing and text built from both fields.
 */
package unnamed;

@ProvidedBy
public final class MotionConfig
{
    public static final MotionConfigCompanion Companion = new MotionConfigCompanion();

    public boolean enabled;
    public int frequencySec;

    public MotionConfig()
    {
        enabled = false;
        frequencySec = 0;
    }

    /**
     * Both fields keep their Java defaults, false and 0, the same state as the no-argument
     * constructor.
     */
    public MotionConfig(int seen)
    {
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof MotionConfig)) return false;

        MotionConfig c = (MotionConfig) other;

        return !(this.enabled != c.enabled || this.frequencySec != c.frequencySec);
    }

    @Override
    public final int hashCode()
    {
        // Example: enabled=true and frequencySec=10 give 31*1231 + 10 = 38171, since
        // Boolean.hashCode(true) is 1231.
        return 31 * Boolean.valueOf(enabled).hashCode() + Integer.valueOf(frequencySec).hashCode();
    }

    @Override
    public final String toString()
    {
        return "Motion(enabled=" + enabled + ", frecSec=" + frequencySec + ")";
    }
}
