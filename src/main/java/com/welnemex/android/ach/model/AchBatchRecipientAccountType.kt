package com.welnemex.android.ach.model

/**
 * Account types that can be stored on a recipient
 */
enum class AchBatchRecipientAccountType {
  /**
   * Reordering entries changes their ordinal values and compareTo ordering.
   */
  Checking,
  Savings,
  Loan,
  GeneralLedger,
  NotRecognizedByClient,
}
