/*
 * Holds a one-entry styleable array for the Android orientation attribute.
 */
package unnamed;

public abstract class OrientationAttributes {
    public static final int[] orientationAttrs = {android.R.attr.orientation};
}
