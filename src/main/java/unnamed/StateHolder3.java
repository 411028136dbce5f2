/*
 * Contract for an object whose State can be read, replaced or reset.
 */
package unnamed;

public interface StateHolder3 {

   State getState();

   void reset();

   void setState(State state);
}
