package unnamed;

/** Supplies an instance on each call to get(). */
public interface Provider2 {
    Object get();
}
