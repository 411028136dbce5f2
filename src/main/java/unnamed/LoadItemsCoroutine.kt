package unnamed

suspend fun ItemRepository.loadItems() {
    val itemsRef: ValueWrapper<List<Item>> = ValueWrapper<List<Item>>()
    withContextCoroutine(AppConstants.defaultSettings, LoadListCoroutine(itemsRef, this, null))
    // The block must fill itemsRef first; the cast throws if it stays unset.
    setItems(itemsRef.value as List<Item>)
}
