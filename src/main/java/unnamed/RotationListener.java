package unnamed;

/** Told the rotation, in degrees [0, 360), relative to its RotationKey. */
public interface RotationListener {
    void setRotation(int rotation, int unused);
}
