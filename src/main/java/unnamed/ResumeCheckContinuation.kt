/*
 * Reloads and publishes only when no current item is set.
 */
package unnamed

suspend fun DiscountsSync.resumeCheck() {
    if (currentItem.get() == null) {
        loadAndPublish()
    }
}
