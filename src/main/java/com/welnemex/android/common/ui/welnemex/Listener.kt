package com.welnemex.android.common.ui.welnemex

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException

/**
 * Adds a [SimpleGlideRequestListener] to this request: [onerror] gets the load's exception,
 * [onReady] runs once the image is ready.
 */
fun RequestBuilder<Drawable>.listener(
    onerror: (GlideException?) -> Unit,
    onReady: () -> Unit,
): RequestBuilder<Drawable> = listener(SimpleGlideRequestListener(onerror, onReady))
