/*
 * Models an account the user can pick as the autopay source: either one of the user's own accounts
 * or a linked external one. Each variant supplies a title, a subtext line and an id, and only
 * internal accounts have a balance.
 */
package com.welnemex.android.fscc.model

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

/**
 * The id is Left for internal accounts and Right for external ones, and ManageAutopayViewState
 * compares it directly with the initial autopayment's fromAccount.
 */
sealed class SelectableAccount {
  abstract val title: String
  abstract val subtext: String
  abstract val displayBalance: DisplayBalance?
  abstract val id: Either<AccountId, ExternalTransferAccountId>

  data class Internal(
    val accountId: AccountId,
    val name: String,
    val numbers: String,
    override val displayBalance: DisplayBalance
  ) : SelectableAccount() {
    override val id = accountId.left()
    // The title joins the name with the account number, which AccountFormatting masks and wraps in
    // parentheses.
    override val title = "$name ${AccountFormatting.maskAccountNumberWrappedInParens(numbers)}"
    override val subtext = displayBalance.formattedBalance
  }

  data class External(
    val externalTransferAccountId: ExternalTransferAccountId,
    val name: String,
    val institutionName: String,
    val maskedAccountNumbers: String
  ) : SelectableAccount() {
    override val id = externalTransferAccountId.right()
    override val title = name
    override val subtext = "$maskedAccountNumbers, $institutionName"
    // External accounts carry no balance.
    override val displayBalance: DisplayBalance? = null
  }
}
