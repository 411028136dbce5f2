package com.privilia.intsdk

/** The embedded SDK's entry point under the name the app start's upgrade log uses (AppBootstrap). */
typealias Sdk = SdkCore

/**
 * Whether the core runs embedded in a host app (SDK mode): then the host's version and the core's own version are
 * two pairs, and the upgrade log writes both.
 */
fun SdkCore.isHybrid(): Boolean = SdkConfigManager.getInstance().isSdkMode()
