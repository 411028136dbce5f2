package unnamed;

/**
 * Marks a drawable that other drawables report their changes to.
 */
public interface DrawableTarget {
}
