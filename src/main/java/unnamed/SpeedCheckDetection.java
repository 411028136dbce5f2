package unnamed;

/** The speed check's detection window: fixes over the speed limit are counted over windowSeconds. */
@ProvidedBy
public final class SpeedCheckDetection {
    public int windowSeconds;
}
