package unnamed;

/** A rotation listener's reference: the angle rotations are measured from, and whether they are mirrored. */
public final class RotationKey {
    public final int baseAngle;
    public final boolean mirrored;

    public RotationKey(int baseAngle, boolean mirrored) {
        this.baseAngle = baseAngle;
        this.mirrored = mirrored;
    }
}
