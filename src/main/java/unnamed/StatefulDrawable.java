package unnamed;

/**
 * It always reports itself stateful, so views pass state changes on to it.
 */
public final class StatefulDrawable extends MaterialShapeState {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(ShapeAppearanceModel2 shapeAppearanceModel2) {
        super(shapeAppearanceModel2);
    }
}
