package unnamed

import com.privilia.intsdk.SdkCore

/** The engineering panel's way into the SDK: the SDK core and its compliance checker. */
object SdkAccess {
    @JvmStatic
    fun sdk(): SdkCore = SdkCore.getInstance()

    @JvmStatic
    fun complianceChecker(): ComplianceChecker = ComplianceChecker
}
