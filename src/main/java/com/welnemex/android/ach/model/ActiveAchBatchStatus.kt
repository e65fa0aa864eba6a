package com.welnemex.android.ach.model

/** Status of an active batch */
enum class ActiveAchBatchStatus {
  Ready,
  Processed,
  Pending_Approval,
  Initiated,
  Unknown,
}
