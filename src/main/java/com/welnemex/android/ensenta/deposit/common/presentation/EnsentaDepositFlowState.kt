package com.welnemex.android.ensenta.deposit.common.presentation

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount
import com.welnemex.android.ensenta.model.Batch

/**
 * What the deposit flow's screens share: the session's accounts and messages, the chosen account
 * and note, and the batch with the checks added to it, by item number.
 */
data class EnsentaDepositFlowState(
    val accountList: List<DisplayDepositAccount> = emptyList(),
    val selectedAccount: DisplayDepositAccount? = null,
    val endorsementMessage: String? = null,
    val limitMessages: List<String> = emptyList(),
    val depositNote: String? = null,
    val batch: Batch? = null,
    val checks: Map<Int, Check> = emptyMap(),
) {
    /** The batch is opened for one account, so the account is fixed once the batch exists. */
    val accountSelectionEnabled: Boolean
        get() = batch == null
}
