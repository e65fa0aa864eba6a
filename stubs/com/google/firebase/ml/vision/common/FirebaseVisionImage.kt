// Stand-in for Firebase ML Kit's FirebaseVisionImage (firebase-ml-vision is not served by Maven
// Central): an image made from a bitmap.
package com.google.firebase.ml.vision.common

import android.graphics.Bitmap

class FirebaseVisionImage private constructor(val bitmap: Bitmap) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): FirebaseVisionImage = FirebaseVisionImage(bitmap)
    }
}
