package com.welnemex.grip.transfer.scheduled.list

/** The transfers hub's scheduled transfers and the count of external accounts awaiting verification. */
data class ScheduledTransferProcessData(
    val isExternalTransferEnabled: Boolean,
    val pendingExternalTransferAccountCount: Int,
    val transfers: List<ScheduledTransferListData>,
)
