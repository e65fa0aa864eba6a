// Stand-in for the camera preview view of androidx.camera:camera-view's early line (the served
// camera-view versions no longer have it, and this machine has no camera): a plain view that the
// chat's camera screen binds and asks for a picture; every capture reports that no camera is there.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LifecycleOwner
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
            callback.onError(ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera on this device", null))
        }
    }
}
