// Stand-in for the MiSnap check capture camera (com.miteksystems.misnap, not served by Maven Central):
// instead of opening the camera it answers at once with the next image a test queued in [images]
// (RESULT_OK with the bytes), or RESULT_CANCELED when none is queued.
package com.miteksystems.misnap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.util.concurrent.ConcurrentLinkedQueue

class CheckCaptureActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = images.poll()
        if (image == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_IMAGE_DATA, image))
        }
        finish()
    }

    companion object {
        const val EXTRA_DOCUMENT_TYPE = "misnap.documentType"
        const val EXTRA_IMAGE_DATA = "misnap.imageData"
        const val DOCUMENT_CHECK_FRONT = "CheckFront"
        const val DOCUMENT_CHECK_BACK = "CheckBack"

        /** The images the next captures answer with, in order. */
        val images = ConcurrentLinkedQueue<ByteArray>()
    }
}
