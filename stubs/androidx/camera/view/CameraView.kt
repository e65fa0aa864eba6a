// Stand-in for the camera preview view of androidx.camera:camera-view's early line (the served
// camera-view versions no longer have it, and this machine has no camera): a plain view that the
// chat's camera screen binds and asks for a picture; a capture answers with the next image a test queued in [images],
// or reports that no camera is there when none is queued.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) = Unit

    fun takePicture(
        outputFileOptions: ImageCapture.OutputFileOptions,
        executor: Executor,
        callback: ImageCapture.OnImageSavedCallback,
    ) {
        executor.execute {
            val image = images.poll()
            if (image == null) {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera on this device", null))
            } else {
                outputFileOptions.outputStream!!.write(image)
                callback.onImageSaved(ImageCapture.OutputFileResults(null))
            }
        }
    }

    companion object {
        /** The images the next captures answer with, in order. */
        val images = ConcurrentLinkedQueue<ByteArray>()
    }
}
