/*
 * Keeps a size that may be stored rotated, plus offsets and the last raw size given.
 */
package unnamed;

public final class DimensionState {
    public int width;
    public int height;

    public int offsetX;
    public int offsetY;

    public int lastWidth;
    public int lastHeight;

    public boolean isSet;
    public boolean isSwapped;


    /**
     * Integer.MIN_VALUE leaves that side unchanged; when swapped, setSize(100, MIN_VALUE) sets
     * height to 100 and keeps width.
     */
    public void setSize(int width, int height) {
        this.lastWidth = width;
        this.lastHeight = height;

        isSet = true;
        if (isSwapped) {
            if (height != Integer.MIN_VALUE) this.width = height;
            if (width != Integer.MIN_VALUE) this.height = width;
        } else {
            if (width != Integer.MIN_VALUE) this.width = width;
            if (height != Integer.MIN_VALUE) this.height = height;
        }

    }
}
