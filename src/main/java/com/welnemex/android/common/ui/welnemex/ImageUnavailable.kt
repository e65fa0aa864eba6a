package com.welnemex.android.common.ui.welnemex

import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import java.net.HttpURLConnection

/**
 * Whether the image failed because the server has none (HTTP 404), rather than because loading it
 * failed and a retry may help.
 */
val GlideException?.isImageUnavailable: Boolean
    get() = this?.rootCauses?.any { (it as? HttpException)?.statusCode == HttpURLConnection.HTTP_NOT_FOUND } == true
