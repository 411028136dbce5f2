package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The answer to a resent code (the verify request): the progress popup closes; on 200 the body is the new
 * verification id, which replaces the screen's, and the four fields are cleared for the new code.
 */
class ResendCodeCallback(val presenter: StateHolder) : ResultListener {

    override fun onResult(code: Int, body: String) {
        // The request answers on the executor's thread; the screen is touched on the main thread.
        Handler(Looper.getMainLooper()).post {
            synchronized(presenter.dialogLock) {
                val fragment = presenter.owner as VerifyCodeFragment
                fragment.activeVerifier?.hidePopup()
                if (code == 200 && body.isNotEmpty()) {
                    presenter.secondary = body
                    fragment.resetCodeFields()
                }
            }
        }
    }
}
