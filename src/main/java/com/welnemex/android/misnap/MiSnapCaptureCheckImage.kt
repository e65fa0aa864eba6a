package com.welnemex.android.misnap

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.miteksystems.misnap.CheckCaptureActivity

/**
 * Captures one side of a check with the MiSnap camera and hands back the JPEG it took.
 */
class MiSnapCaptureCheckImage : ActivityResultContract<CheckSide, MiSnapCaptureCheckImage.Result>() {

    sealed class Result {
        class Success(val imageData: ByteArray) : Result()

        class Error(val message: String, val throwable: Throwable? = null) : Result()

        object Cancelled : Result()
    }

    override fun createIntent(context: Context, input: CheckSide): Intent =
        Intent(context, CheckCaptureActivity::class.java)
            .putExtra(CheckCaptureActivity.EXTRA_DOCUMENT_TYPE, when (input) {
                CheckSide.FRONT -> CheckCaptureActivity.DOCUMENT_CHECK_FRONT
                CheckSide.BACK -> CheckCaptureActivity.DOCUMENT_CHECK_BACK
            })

    /**
     * A capture that ended without an image, or with an error code, is an error; backing out of the
     * camera cancels.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        if (resultCode == Activity.RESULT_CANCELED) return Result.Cancelled
        val imageData = intent?.getByteArrayExtra(CheckCaptureActivity.EXTRA_IMAGE_DATA)
        return when {
            resultCode != Activity.RESULT_OK -> Result.Error("Check capture failed with result $resultCode")
            imageData == null || imageData.isEmpty() -> Result.Error("Check capture returned no image")
            else -> Result.Success(imageData)
        }
    }
}
