/*
 * Adapts a Glide drawable load to two plain callbacks: a failure passes Glide's exception, which
 * may be null, to onError, and a ready resource calls onSuccess with no arguments. Both handlers
 * return false, so Glide still applies the image or its error handling to the target itself.
 */
package com.welnemex.android.common.ui.welnemex

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SimpleGlideRequestListener(private val onError: (GlideException?) -> Unit, private val onSuccess: () -> Unit) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        onError(e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess()
        return false
    }

}
