package com.welnemex.android.transaction.network

import com.welnemex.android.network.TaskId

/**
 * The edit task to follow, and the local id of an uploaded image paired with the id the server
 * gave it (null when no image was uploaded or the server did not report it).
 */
data class TransactionEdited(
    val taskId: TaskId,
    val localImageIdToApiImageId: Pair<String, String>?,
)
