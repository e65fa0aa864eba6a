package com.welnemex.conversations.common

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * An image URL fetched from the server again, bypassing the HTTP cache.
 */
class ForceLoadGlideUrl(url: String) :
    GlideUrl(url, LazyHeaders.Builder().addHeader("Cache-Control", "no-cache").build())
