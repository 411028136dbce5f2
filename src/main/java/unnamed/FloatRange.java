/*
 * Float range contract: bounds, emptiness, inclusive and exclusive point tests, interval
 * conversion.
 */
package unnamed;

public interface FloatRange {
   float getLower();

   float getUpper();

   boolean containsPointInclusive(float f);

   boolean isEmpty();

   FloatInterval toInterval();

   boolean containsPointExclusive(float f);
}
