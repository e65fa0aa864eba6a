package com.welnemex.conversations.camera

import android.net.Uri
import arrow.core.None
import arrow.core.Option
import com.welnemex.conversations.attachment.model.AttachmentFileInfo

/**
 * The camera screen shows the live camera until a picture is taken, then that picture.
 */
data class CameraViewState(val photo: Option<Photo> = None) {

    /**
     * A taken picture, saved in the file cache at [uri].
     */
    data class Photo(val uri: Uri, val fileInfo: AttachmentFileInfo)
}
