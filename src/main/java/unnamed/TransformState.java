/*
 * Mutable holder for offset, scale, rotation and alpha values, plus untyped start and end values.
 */
package unnamed;

public final class TransformState {
 
    public float offsetX;
    public float offsetY;
    public float scale;
    public float rotation;
    public float alpha;
    
    public Object startValue;
    public Object endValue;
}
