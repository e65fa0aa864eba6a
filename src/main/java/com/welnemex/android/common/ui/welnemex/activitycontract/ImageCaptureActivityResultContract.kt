/*
 * Provides an activity-result contract that launches image capture for a caller-supplied File and
 * reports whether capture succeeded. A null File is answered at once with false by
 * getSynchronousResult, so no activity starts. Otherwise createIntent builds a capture intent with
 * the custom toolbar.
 */
package com.welnemex.android.common.ui.welnemex.activitycontract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.welnemex.android.common.ui.welnemex.getImageCaptureIntent
import java.io.File

class ImageCaptureActivityResultContract : ActivityResultContract<File?, Boolean>() {

    override fun getSynchronousResult(
        context: Context,
        input: File?,
    ): SynchronousResult<Boolean>? =
        if (input != null) {
            // Returning null tells the framework to go on and launch the activity through
            // createIntent.
            null
        } else {
            SynchronousResult(false)
        }

    override fun createIntent(context: Context, input: File?): Intent =
        // A null input is answered by getSynchronousResult, so only a non-null one should get here.
        input?.let { context.getImageCaptureIntent(it, withCustomToolbar = true) }
            ?: throw IllegalArgumentException(
                "Input was null even though synchronous result should imply that it's not null"
            )

    /**
     * The result intent is ignored; success rests on the result code alone.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == RESULT_OK
}
