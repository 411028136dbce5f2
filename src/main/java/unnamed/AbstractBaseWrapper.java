/*
 * Abstract coroutine dispatcher base that adds no members of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AbstractBaseWrapper extends CoroutineDispatcher {
}
