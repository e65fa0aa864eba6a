package com.welnemex.android.settings.view

/**
 * The LazyColumn uses content types to reuse compositions of items of the same kind.
 * This returns the content type for the item at a given index.
 */
internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
