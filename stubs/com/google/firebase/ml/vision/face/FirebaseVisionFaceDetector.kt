// Stand-in for Firebase ML Kit's FirebaseVisionFaceDetector (firebase-ml-vision is not served by
// Maven Central). It finds faces with the platform's android.media.FaceDetector, off the main
// thread, and boxes each one around the midpoint between the eyes.
package com.google.firebase.ml.vision.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.media.FaceDetector
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import java.util.concurrent.Executors

class FirebaseVisionFaceDetector internal constructor() {

    fun detectInImage(image: FirebaseVisionImage): Task<List<FirebaseVisionFace>> =
        Tasks.call(executor) { detect(image.bitmap) }

    private fun detect(source: Bitmap): List<FirebaseVisionFace> {
        // FaceDetector reads RGB_565 bitmaps of even width only
        val width = source.width - source.width % 2
        require(width > 0 && source.height > 0) { "Empty image" }
        val bitmap = Bitmap.createBitmap(source, 0, 0, width, source.height).copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
        val count = FaceDetector(width, bitmap.height, MAX_FACES).findFaces(bitmap, found)
        val midpoint = PointF()
        return found.take(count).filterNotNull().map { face ->
            face.getMidPoint(midpoint)
            // a face is about two eye distances wide and two and a half high, eyes a little above its middle
            val eyes = face.eyesDistance()
            Rect(
                (midpoint.x - eyes).toInt().coerceAtLeast(0),
                (midpoint.y - eyes).toInt().coerceAtLeast(0),
                (midpoint.x + eyes).toInt().coerceAtMost(width),
                (midpoint.y + eyes * 1.5f).toInt().coerceAtMost(bitmap.height)
            ).let(::FirebaseVisionFace)
        }
    }

    private companion object {
        const val MAX_FACES = 5
        val executor = Executors.newSingleThreadExecutor { Thread(it, "face-detector").apply { isDaemon = true } }
    }
}
