package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * kotlinx's launch / async in the form the code calls them (their `$default` bridges): `flags`
 * bit 0 set means the context argument was omitted, so the scope's own context is used; the
 * coroutine always starts at once (CoroutineStart.DEFAULT). launch hands on to the project's
 * CameraPhotoHelper.launchAsync, which does exactly that. `block` is the coroutine body, a
 * suspend lambda or a Function2 object of the same shape (receiver scope, continuation).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        CameraPhotoHelper.launchAsync(scope, context, block as Function2<*, *, *>, flags)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        CameraPhotoHelper.launchAsync(scope, context, block as Function2<*, *, *>, 0)

    @JvmStatic
    @JvmName("launchFunction")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, flags: Int): Job =
        CameraPhotoHelper.launchAsync(scope, context, block, flags)

    @JvmStatic
    fun launchAsync(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        launch(scope, context, block, flags)

    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, flags: Int): Deferred<Any?> =
        scope.async(if (flags and 1 != 0) EmptyCoroutineContext else context!!, CoroutineStart.DEFAULT, block)
}
