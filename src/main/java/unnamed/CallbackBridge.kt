package unnamed

import android.content.Context

/**
 * Kind 19: hands the licence check's reply to the LicenseListener that SessionManager2.checkLicense stored.
 */
class CallbackBridge(
    @JvmField val owner: SessionManager2,
    @JvmField val kind: Int,
    @JvmField val context: Context,
) : HttpResponseCallback {
    override fun onResult(result: UploadResult) {
        val listener = owner.secondaryField as? LicenseListener
        listener?.onLicenseResult(result)
    }
}
