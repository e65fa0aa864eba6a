package com.welnemex.android.ach.model

/**
 * Status of a batch recipient
 */
enum class AchBatchRecipientStatus {
  Active,
  Hold,
  /**
   * Exhaustive when expressions over this enum must cover NotRecognizedByClient too.
   */
  NotRecognizedByClient,
}
