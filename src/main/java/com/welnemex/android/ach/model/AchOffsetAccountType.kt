package com.welnemex.android.ach.model

/** Account types of an offset account */
enum class AchOffsetAccountType {
  /**
   * Distinct from AchBatchRecipientAccountType; same-named entries are not interchangeable.
   */
  Checking,
  Savings,
  NotRecognizedByClient,
}
