package unnamed;

/** Builds a component from the container it is given. */
public interface Provider3 {
    Object provideComponents(HttpRequest container);
}
