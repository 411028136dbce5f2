package unnamed;

/** A holder in a recycling chain; DispatchTask's action 24 tells it that it was recycled. */
public interface ChainHolder {
    void dispatchRecycled(ChainHolder holder);
}
