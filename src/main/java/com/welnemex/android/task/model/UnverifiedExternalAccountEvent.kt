package com.welnemex.android.task.model

/** The external account of a transfer isn't verified yet. */
data class UnverifiedExternalAccountEvent(val taskId: String)
