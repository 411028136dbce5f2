package unnamed;

/** One raw crash data sample from a tag: three 16-bit axis values, as sent. */
public final class TripTriple {
    public final int x;
    public final int y;
    public final int z;

    public TripTriple(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripTriple)) {
            return false;
        }
        TripTriple that = (TripTriple) other;
        return x == that.x && y == that.y && z == that.z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "TripTriple(x=" + x + ", y=" + y + ", z=" + z + ")";
    }
}
