package unnamed;

/** A module that holds the value it provides (TypedHolder's provider role hands it out, never null). */
public final class ConstantsModule {
    public final Object constants;

    public ConstantsModule(Object constants) {
        this.constants = constants;
    }
}
