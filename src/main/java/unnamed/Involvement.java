/*
 * Three-valued choice of who is involved: you, a driver, or someone else.
 */
package unnamed;

public enum Involvement {
   YOU,
   DRIVER,
   OTHER
}
