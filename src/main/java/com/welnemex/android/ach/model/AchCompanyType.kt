package com.welnemex.android.ach.model

/** How a company's batches are balanced against its offset account */
enum class AchCompanyType {
  Offset,
  Difference,
  Balance,
  NotRecognizedByClient,
}
