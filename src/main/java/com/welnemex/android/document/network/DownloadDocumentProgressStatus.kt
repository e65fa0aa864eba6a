package com.welnemex.android.document.network

/** How far a document download has come: a fraction from 0 to 1, then complete once the file is written. */
sealed class DownloadDocumentProgressStatus {
    data class Progress(val progress: Float) : DownloadDocumentProgressStatus()
    object Complete : DownloadDocumentProgressStatus()
}
