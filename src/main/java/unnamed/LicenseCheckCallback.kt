package unnamed

/**
 * Reply target of the certificate licence check (sdk/test, MultiCallback2.onLicense): hands the reply as it
 * came to the LicenseListener that the SessionManager2 holds, which judges it, as CallbackBridge does for
 * sdk/connect. The check's code and licence type stay with it.
 */
class LicenseCheckCallback(
    @JvmField val owner: SessionManager2,
    @JvmField val code: Int,
    @JvmField val licenseType: LicenseType,
) : HttpResponseCallback {
    override fun onResult(result: UploadResult) {
        val listener = owner.secondaryField as? LicenseListener
        listener?.onLicenseResult(result)
    }
}
