package unnamed;

/**
 * The bounds of a view while a bounds change animates; ViewBoundsAnimatorListener holds one so it
 * is not collected before the animation ends.
 */
public final class ViewBounds {
}
