/*
 * Single-method callback that receives a Request as its result.
 */
package unnamed;

public interface ResultCallback6 {
  void onResult(Request requestResult);
}
