package com.privilia.intsdk

import java.security.MessageDigest

import unnamed.AppServices

/**
 * The embedded SDK's entry point as the engineering panel and the trip export use it: the licence hash that the
 * licence check sends, the trip store, the crash detector, and a reload of the SDK's info.
 */
class SdkCore private constructor() {
    companion object {
        private val instance = SdkCore()

        @JvmStatic
        fun getInstance(): SdkCore = instance
    }

    /**
     * SHA-256 (hex) of the licence file's content that SdkConfigManager loaded; empty when no licence file was read.
     * The server alone judges it.
     */
    val licenseHash: String
        get() {
            val content = SdkConfigManager.getInstance().configFileContent ?: return ""
            return MessageDigest.getInstance("SHA-256").digest(content.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }

    /** The SDK's trip store: the app's trip storage repository. */
    val tripStore: Any?
        get() = AppServices.getTripStorageRepo()

    /** The SDK's crash detector. */
    val crashDetector = unnamed.CrashDetector()

    /** The facade the engineering panel reads the trip store from. */
    fun facade(): SdkCore? = this

    /** Reloads the SDK version, build and licence config from the app's metadata and assets. */
    fun refresh() {
        SdkConfigManager.getInstance().loadSdkInfo(AppServices.getAppContext())
    }
}
