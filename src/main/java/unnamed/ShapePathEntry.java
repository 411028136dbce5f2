/*
 * Immutable description of a named, indexed shape path. createShape turns it into ShapePathContent
 * bound to the drawable and layer, and ignores the composition.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class ShapePathEntry implements ShapeModel {

  public final boolean closed;
  public final int index;
  public final String name;
  public final ListTypeFactory type;

  @Override
  public final ItemsCallback createShape(
      LottieDrawable taskTarget, Composition composition, RenderLayer
          layer) {
    return new ShapePathContent(taskTarget, layer, this);
  }

  @Override
  public final String toString() {
    // Shows only name and index, for example ShapePath{name=Path 1, index=0}, and leaves out
    // closed and type.
    StringBuilder sb = new StringBuilder();
    sb.append("ShapePath{name=");
    sb.append(this.name);
    sb.append(", index=");
    sb.append(this.index);
    sb.append('}');
    return sb.toString();
  }

  public ShapePathEntry(String name, int index, ListTypeFactory type, boolean closed) {
    this.name = name;
    this.index = index;
    this.type = type;
    this.closed = closed;
  }
}
