package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.presentation.account.AccountTotal
import com.welnemex.android.dashboard.presentation.account.DisplayAccount

/**
 * What a multipane dashboard shows in its first card row in place of the accounts carousel: one
 * account, one total, the empty view, or nothing (the carousel stays).
 */
sealed class InlinedAccountRow {
    fun isNone(): Boolean = this is InlinedAccountRow_none
}

data class InlinedAccountRow_none(val none: None) : InlinedAccountRow()

data class InlinedAccountRow_emptyView(val emptyView: EmptyView) : InlinedAccountRow()

data class InlinedAccountRow_displayAccount(val displayAccount: DisplayAccount) : InlinedAccountRow()

data class InlinedAccountRow_accountTotal(val accountTotal: AccountTotal) : InlinedAccountRow()

object None

object EmptyView
