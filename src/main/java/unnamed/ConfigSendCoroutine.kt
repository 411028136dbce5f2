/*
 * Sends one fixed string through the owner's primary storage channel.
 */
package unnamed

suspend fun configSendCoroutine(owner: BaseSyncHandler) {
    owner.storageManager.primary.send("p_en_dr__j")
}
