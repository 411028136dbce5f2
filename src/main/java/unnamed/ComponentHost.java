package unnamed;

/**
 * Host that a ViewStateWrapper is built for; ComponentBase keeps it as its target.
 */
public interface ComponentHost {
}
