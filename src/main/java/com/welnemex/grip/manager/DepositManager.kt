package com.welnemex.grip.manager

import android.content.Context
import java.util.UUID

/**
 * The deposit being captured for one user. A new capture of the whole check starts from no
 * pictures.
 */
class DepositManager(
    context: Context,
    localUserId: UUID,
) {
    private val cameraManager = CameraManager(context, localUserId)

    fun clearCheckImages() {
        cameraManager.directory.deleteRecursively()
    }
}
