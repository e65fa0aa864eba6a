/*
 * Bundles a transaction with its account and tag names for display.
 */
package com.welnemex.android.transaction.model

import com.welnemex.android.account.model.Account

data class DisplayTransaction(
  val account: Account,
  val transaction: Transaction,
  val tags: List<String>
)
