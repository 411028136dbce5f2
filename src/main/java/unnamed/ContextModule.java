package unnamed;

/**
 * The application-context provider (a Dagger context module's factory): TaggedHolder's component
 * factory reads the context from its holder.
 */
public class ContextModule implements ValueProvider3 {
    public final ContextHolder holder;

    public ContextModule(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object getValue() {
        return holder.context;
    }
}
