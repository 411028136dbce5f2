package unnamed

/** Told the reply of the SDK licence check (sdk/connect) as it came; the listener judges it. */
interface LicenseListener {
    fun onLicenseResult(result: UploadResult)
}
