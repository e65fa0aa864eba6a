package com.welnemex.android.institution.model

/** Whether a memo may be written on an immediate transfer between internal accounts. */
data class TransferMemoSettings(
    val immediateInternal: Boolean,
)
