/*
 * Single-method interface for objects that supply a SourceResult.
 */
package unnamed;

public interface ResultSource {
   SourceResult getResult();
}
