/*
 * Provides an activity-result contract that opens an image chooser titled with the choose_photo
 * string and returns the Uri of the picked image.
 */
package com.welnemex.android.common.ui.welnemex.activitycontract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.getImageChooserIntent

class ChooseFromGalleryActivityResultContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        context.getImageChooserIntent(context.getString(R.string.choose_photo))

    /**
     * A cancelled chooser and a missing result intent both yield null, so callers must read null
     * as nothing picked.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == RESULT_OK && intent != null) {
            intent.data
        } else null
}
