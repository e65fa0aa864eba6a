package com.welnemex.grip.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.welnemex.grip.util.deposit.CheckSide
import java.io.File
import java.util.UUID

/**
 * Keeps the check pictures the camera takes for one user's deposit, one file a side, until the
 * deposit is made or a new one starts.
 */
class CameraManager(
    private val context: Context,
    private val localUserId: UUID,
) {
    val directory: File get() = File(context.filesDir, "deposit/$localUserId")

    fun checkImageFile(side: CheckSide): File = File(directory, "${side.name.lowercase()}.jpg")

    /** A black and white copy of the front, for the providers that ask for one. */
    fun blackAndWhiteFrontImageFile(): File = File(directory, "front_bw.jpg")

    fun saveCheckImage(side: CheckSide, image: Bitmap) {
        directory.mkdirs()
        checkImageFile(side).outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        if (side == CheckSide.FRONT) {
            val grey = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            Canvas(grey).drawBitmap(image, 0f, 0f, paint)
            blackAndWhiteFrontImageFile().outputStream().use { grey.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        }
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
