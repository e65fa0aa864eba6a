package com.welnemex.android.task.model

/** The institution takes no transfers in from external accounts. */
data class InboundExternalTransfersDisabledEvent(val taskId: String)
