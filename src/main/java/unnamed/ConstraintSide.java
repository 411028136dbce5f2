/*
 * Lists nine side and center constants, starting with NONE.
 */
package unnamed;

public enum ConstraintSide {
   NONE,
   LEFT,
   TOP,
   RIGHT,
   BOTTOM,
   BASELINE,
   CENTER,
   CENTER_X,
   CENTER_Y;
}
