/*
 * A ConstraintsState carrying an int reason code. Two instances are equal exactly when their
 * reason codes match, and the hash is the reason's Integer hash, which keeps it consistent with
 * equals.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintsState {
  public final int reason;

  public ConstraintsNotMet(int i) {
    this.reason = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConstraintsNotMet)) {
      return false;
    }
    ConstraintsNotMet constraintsNotMet = (ConstraintsNotMet) obj;
    return this.reason == constraintsNotMet.reason;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.reason);
  }

  @Override
  public final String toString() {
    return "ConstraintsNotMet(reason=" + this.reason + ")";
  }
}
