package com.welnemex.android.ach.model

/** Whether a batch recipient is credited or debited */
enum class AchBatchRecipientTransactionType {
  Credit,
  Debit,
  NotRecognizedByClient,
}
