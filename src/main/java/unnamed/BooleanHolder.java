package unnamed;

/** A boolean that callbacks of one batch of requests share and update. */
public final class BooleanHolder {
    public boolean value;
}
