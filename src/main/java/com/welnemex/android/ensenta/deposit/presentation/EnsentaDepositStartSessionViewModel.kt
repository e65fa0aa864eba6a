/*
 * Keeps one session state that starts at Loading and is set again by every fetchAccounts call. The
 * init block fetches at once. A retry calls fetchAccounts again, which shows Loading until the use
 * case's callback replaces it with Content, UserBlocked or Error.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.execute

/**
 * Starts a deposit session by fetching the accounts the user may deposit into, at once and on
 * each retry.
 */
class EnsentaDepositStartSessionViewModel(
    private val getDisplayAccountsUseCase: SingleUseCase<Unit, GetDisplayAccountsResult>,
) : ViewModel() {

    val sessionState = NonNullMutableLiveData<DepositStartSessionViewState>(DepositStartSessionViewState.Loading)

    init {
        fetchAccounts()
    }

    fun fetchAccounts() {
        sessionState.value = DepositStartSessionViewState.Loading
        getDisplayAccountsUseCase.execute { result ->
            sessionState.value = when (result) {
                is GetDisplayAccountsResult.Success -> DepositStartSessionViewState.Content(
                    accountList = result.displayAccounts,
                    endorsementMessage = result.endorsementMessage,
                    limitMessages = result.limitMessages,
                )
                is GetDisplayAccountsResult.UserBlocked -> DepositStartSessionViewState.UserBlocked(result.message)
                // Failure carries no message, so it becomes the plain Error state, while
                // UserBlocked keeps the service's message.
                GetDisplayAccountsResult.Failure -> DepositStartSessionViewState.Error
            }
        }
    }

    override fun onCleared() {
        getDisplayAccountsUseCase.clear()
    }
}
