package com.welnemex.android.common.ui.welnemex.coil

import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.request.ImageRequest

/** Builds an [ImageRequest] that loads a byte array into [imageView]. */
fun Fragment.buildByteArrayLoadRequest(byteArray: ByteArray, imageView: ImageView): ImageRequest =
    ImageRequest.Builder(requireContext())
        .data(byteArray)
        .target(imageView)
        .build()
