package com.welnemex.android.settings.view

/**
 * The LazyColumn needs a unique key for every item.
 * This returns the key for the item at a given index.
 */
internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The key lambda gets the item itself. Keys must be unique across the list, or the LazyColumn
     * throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
