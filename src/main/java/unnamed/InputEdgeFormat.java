/*
 * Value type comparing and hashing all three fields together, so instances work as hash keys;
 * toString prints them under the In label.
 */
package unnamed;

import androidx.camera.core.processing.Edge;

/**
 * Compound key combining an input edge with its input and output formats.
 */
public final class InputEdgeFormat {
  public final Edge edge;
  public final int inputFormat;
  public final int outputFormat;

  public InputEdgeFormat(Edge edge, int inputFormat, int outputFormat) {
    this.edge = edge;
    this.inputFormat = inputFormat;
    this.outputFormat = outputFormat;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof InputEdgeFormat) {
      InputEdgeFormat compare = (InputEdgeFormat) obj;
      // A null edge would throw here and in hashCode.
      return edge.equals(compare.edge) && this.inputFormat == compare.inputFormat && outputFormat == compare.outputFormat;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field; int overflow
    // wraps silently.
    int result = edge.hashCode() ^ 1000003;
    result = 1000003 * result ^ inputFormat;
    result = 1000003 * result ^ outputFormat;
    return result;
  }

  @Override
  public String toString() {
    return "In{" + "edge=" + this.edge + ", inputFormat=" + inputFormat + ", outputFormat=" + this.outputFormat + "}";
  }
}
