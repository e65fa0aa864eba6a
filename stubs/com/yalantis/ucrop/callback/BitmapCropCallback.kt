// Stand-in for uCrop's BitmapCropCallback (the served com.yalantis:ucrop 2.2.0 has another form):
// told where the cropped image was saved and which part of the image it is, or why cropping failed.
package com.yalantis.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {

    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(t: Throwable)
}
