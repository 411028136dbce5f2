/*
 * Callback receiving a coroutine Segment result with an integer confidence.
 */
package unnamed;

import kotlinx.coroutines.internal.Segment;

public interface ResultListener2 {
	void onResult(Segment result, int confidence);
}
