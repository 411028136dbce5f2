package unnamed

class LaunchBlock(
    private val owner: UserItemRepository,
    private val input: Any?,
) {
    /**
     * Passes input unchanged, null included, to owner.saveValue.
     */
    suspend fun run() {
        owner.saveValue(input)
    }
}
