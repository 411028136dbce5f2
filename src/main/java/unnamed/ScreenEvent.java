package unnamed;

/** A screen shown, posted on EventDispatcher.getDefault() (2: the trip history). */
public final class ScreenEvent {
    public final int screen;

    public ScreenEvent(int screen) {
        this.screen = screen;
    }
}
