package unnamed;

/** The ModeHandler that isAlternate tells apart from the others; it acts by its kind as any ModeHandler does. */
public class AlternateHandler extends ModeHandler {
    public AlternateHandler(int kind) {
        super(kind);
    }
}
