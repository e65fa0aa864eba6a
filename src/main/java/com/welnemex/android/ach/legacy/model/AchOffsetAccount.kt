/*
 * Describes one offset account by pseudo name, account number and type.
 */
package com.welnemex.android.ach.legacy.model

data class AchOffsetAccount(
  val pseudoName: String,
  val accountNumber: String,
  val accountType: String,
)
