// Stand-in for uCrop's GestureCropImageView (the served com.yalantis:ucrop 2.2.0 has another form):
// shows the image read from an input Uri, turns it by postRotate, and saves the image as turned into
// the output Uri.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.IOException

/**
 * Shows an image read from a Uri, turned by postRotate and fitted centred, and saves it as turned;
 * unlike uCrop, it takes no touch gestures.
 */
class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var currentAngle = 0f
        private set

    var imageInputPath: String? = null
        private set

    private var imageOutputUri: Uri? = null

    val viewBitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    init {
        scaleType = ScaleType.MATRIX
    }

    @Throws(Exception::class)
    fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        val bitmap = context.contentResolver.openInputStream(imageUri)?.use(BitmapFactory::decodeStream)
            ?: throw IOException("Cannot read an image from $imageUri")
        imageOutputUri = outputUri
        setImageBitmap(bitmap)
        imageInputPath = imageUri.path
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        currentAngle = 0f
        if (drawable == null) imageInputPath = null
        updateMatrix()
    }

    fun postRotate(deltaAngle: Float) {
        currentAngle = (currentAngle + deltaAngle) % 360f
        updateMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    /** Fits the turned image in the view, centred. */
    private fun updateMatrix() {
        val bitmap = viewBitmap ?: return
        if (width == 0 || height == 0) return
        val m = Matrix()
        m.postRotate(currentAngle, bitmap.width / 2f, bitmap.height / 2f)
        val bounds = android.graphics.RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        m.mapRect(bounds)
        val scale = minOf(width / bounds.width(), height / bounds.height())
        m.postTranslate(-bounds.left, -bounds.top)
        m.postScale(scale, scale)
        m.postTranslate((width - bounds.width() * scale) / 2f, (height - bounds.height() * scale) / 2f)
        imageMatrix = m
    }

    fun cropAndSaveImage(compressFormat: Bitmap.CompressFormat, compressQuality: Int, cropCallback: BitmapCropCallback) {
        val bitmap = viewBitmap
        val output = imageOutputUri
        if (bitmap == null || output == null) {
            cropCallback.onCropFailure(IllegalStateException("No image to crop"))
            return
        }
        try {
            // Saves the whole turned bitmap at offsets 0, 0 and calls back synchronously, while
            // uCrop crops to its crop frame in a background task.
            val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
                Matrix().apply { postRotate(currentAngle) }, true)
            val saved = context.contentResolver.openOutputStream(output)?.use {
                turned.compress(compressFormat, compressQuality, it)
            } ?: false
            if (!saved) throw IOException("Cannot write the cropped image to $output")
            cropCallback.onBitmapCropped(output, 0, 0, turned.width, turned.height)
        } catch (e: Exception) {
            cropCallback.onCropFailure(e)
        }
    }
}
