/*
 * Hands out the AccidentsScreen passed at construction: get returns that same screen object
 * whatever the kind value, so kind never changes the result.
 */
package unnamed;

public final class ConstantProvider extends AbstractFunction implements Supplier {
    public final int kind;
    public final AccidentsScreen screen;

    public ConstantProvider(int kind, AccidentsScreen screen) {
        super(0);
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.screen;
            case 1:
                return this.screen;
            case 2:
                return this.screen;
            default:
                return this.screen;
        }
    }
}
