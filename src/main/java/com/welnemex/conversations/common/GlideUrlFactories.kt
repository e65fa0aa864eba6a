package com.welnemex.conversations.common

/**
 * Provides GlideUrls for images. Keeps track of URLs that were successfully force loaded: those are loaded as
 * standard URLs, all others are force loaded.
 */
object GlideUrlFactories {

    /**
     * Entries are never removed, so a URL once marked is loaded as standard for the rest of the
     * process.
     */
    private val forceLoadedUrls: MutableSet<String> = mutableSetOf()

    fun forceLoadIfNecessary(url: String): Any = when (url) {
        in forceLoadedUrls -> StandardGlideUrl(url)
        else -> ForceLoadGlideUrl(url)
    }

    /**
     * Always standard, whether or not the URL was ever force loaded.
     */
    fun loadFromCacheIfAvailable(url: String): Any = StandardGlideUrl(url)

    fun markUrlAsSuccessfullyForceLoaded(url: String) {
        forceLoadedUrls.add(url)
    }

}
