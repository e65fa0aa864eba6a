/*
 * Each check can return true only for a Linked account, by reading its underlying account's type,
 * name or id. External and TransferOnly entries always yield false. Each when names all three
 * variants, so adding a variant means deciding its answer in every check.
 */
package com.welnemex.grip.transfer.scheduled.data

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.transferaccount.model.TransferAccount
import java.util.Locale

/**
 * Helpers for picking default and preferred transfer accounts.
 */
object DisplayTransferAccountUtils {

  /**
   * True only for a linked account whose type is DEPOSIT; a linked account of any other type gets
   * false.
   */
  @JvmStatic
  fun shouldDefaultToFromAccount(transferAccount: DisplayTransferAccount<out TransferAccount>): Boolean =
    when(transferAccount) {
      is DisplayTransferAccount.Linked -> transferAccount.account.type == AccountType.DEPOSIT
      is DisplayTransferAccount.External,
      is DisplayTransferAccount.TransferOnly -> false
    }

  /**
   * Needs DEPOSIT type and "savings" anywhere in the name after lowercasing with the default
   * locale, so "My Savings" matches, while a non-deposit account named "Savings" does not.
   */
  @JvmStatic
  fun isPreferredAccount(transferAccount: DisplayTransferAccount<out TransferAccount>): Boolean =
    when(transferAccount) {
      is DisplayTransferAccount.Linked -> transferAccount.account.type == AccountType.DEPOSIT && transferAccount.account.name.lowercase(Locale.getDefault()).contains("savings")
      is DisplayTransferAccount.TransferOnly,
      is DisplayTransferAccount.External -> false
    }

  /**
   * Only a linked account's id is compared with accountId; the other variants never match.
   */
  @JvmStatic
  fun hasLinkedAccountId(transferAccount: DisplayTransferAccount<out TransferAccount>, accountId: AccountId): Boolean =
    when(transferAccount) {
      is DisplayTransferAccount.Linked -> transferAccount.account.id == accountId
      is DisplayTransferAccount.TransferOnly,
      is DisplayTransferAccount.External -> false
    }
}
