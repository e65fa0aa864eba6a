/*
 * Builds the reorder screen's list rows and flags from the current account order, the primary
 * institution and per-account sync statuses. The ordered pairs feed both the rows and the change
 * check against the saved order.
 */
package com.welnemex.android.account.presentation.reorder

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.account.presentation.list.toListItemState
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

/**
 * View state for the account reorder screen.
 */
data class AccountReorderViewState(
  val orderState: AccountOrderState,
  val primaryInstitution: PrimaryInstitution?,
  val accountSyncStatuses: Map<AccountId, SyncStatus>,
  val hasAccounts: Boolean,
) {
  data class AccountOrderState(
    val orderedAccounts: List<Pair<Account, Institution>>,
    val originalAccountOrder: List<AccountId>
  )

  /**
   * Stays empty whenever primaryInstitution is null, even if accounts are ordered.
   */
  val displayAccounts: List<AccountListItemViewState> = primaryInstitution?.let { inst ->
    orderState.orderedAccounts.map { (account, institution) ->
      account.toListItemState(inst, institution.name, accountSyncStatuses)
    }
  }.orEmpty()

  val showEmptyView: Boolean = orderState.orderedAccounts.isEmpty()
  /**
   * True only when the user has accounts but the ordered list is empty.
   */
  val showNavigateToSettingsText: Boolean = hasAccounts && showEmptyView

  /**
   * Compares ids position by position, so original [a, b] against ordered [b, a] gives true, while
   * the same order gives false.
   */
  val userChangedOrder: Boolean =
    orderState.originalAccountOrder != orderState.orderedAccounts.map { it.first.id }
}
