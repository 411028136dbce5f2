package unnamed;

/** A use case's kind for ordering: the class it is an instance of (Preview, MediaCodec...). */
public final class Codec {
    public final Class codecClass;

    public Codec(Class codecClass) {
        this.codecClass = codecClass;
    }
}
