/*
 * The states of the screen that starts a deposit session, as EnsentaDepositStartSessionViewModel
 * maps them from GetDisplayAccountsResult.
 */
package com.welnemex.android.ensenta.deposit.presentation

sealed class DepositStartSessionViewState {
    object Loading : DepositStartSessionViewState()

    object Error : DepositStartSessionViewState()

    /** The deposit service refuses this user; [message] says why. */
    data class UserBlocked(val message: String?) : DepositStartSessionViewState()

    /**
     * Carries the same three fields the flow state keeps.
     */
    data class Content(
        val accountList: List<DisplayDepositAccount>,
        val endorsementMessage: String?,
        val limitMessages: List<String>,
    ) : DepositStartSessionViewState()
}
