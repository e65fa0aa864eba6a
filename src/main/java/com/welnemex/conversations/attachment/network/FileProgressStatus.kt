/*
 * Either a transfer's fraction done so far, or its completion.
 */
package com.welnemex.conversations.attachment.network

sealed class FileProgressStatus {
    /** progress runs from 0 to 1. */
    data class Progressing(val progress: Float) : FileProgressStatus()
    object Completed : FileProgressStatus()
}
