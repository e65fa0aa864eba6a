package com.welnemex.conversations.common

import com.bumptech.glide.load.model.GlideUrl

/**
 * An image URL that Glide may serve from its caches.
 */
class StandardGlideUrl(url: String) : GlideUrl(url)
