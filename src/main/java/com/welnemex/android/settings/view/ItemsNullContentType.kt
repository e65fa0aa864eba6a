package com.welnemex.android.settings.view

/**
 * Content type of every device item in the LazyColumn. All items share the same content type (null).
 */
internal object ItemsNullContentType : (Any?) -> Nothing? {
    /**
     * A null content type for every item lets any row's composition be reused for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
