package com.welnemex.grip.eula

/**
 * The user agreement's text and the time it was last updated (0 until it is loaded).
 */
data class EulaDialogViewState(
    val updatedDate: Long,
    val eulaText: String,
)
