/*
 * The account alert version of the shared settings sheet view model. It gives load the account
 * alert lookup and gives save the account update, and its factory is built from the same four
 * dependencies.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.useralerts.BaseAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class AccountAlertTypeSettingsViewModel(
    private val getAccountAlertUseCase: GetAccountAlertUseCase,
    getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
    private val updateAccountAlertConfigUseCase: UpdateAccountAlertConfigUseCase,
    dispatchers: DispatcherProvider,
) : BaseAlertTypeSettingsViewModel(getCurrentUserContactInfoUseCase, dispatchers) {

    /**
     * Pass the same account and alert ids to update later. The base class keeps only the loaded
     * alert, not these ids.
     */
    fun requestAlertSettings(accountId: AccountId, alertId: String) = load { getAccountAlertUseCase.getAlert(accountId, alertId) }

    /**
     * The lambda receives the merged channel settings that save builds. Nothing is sent unless
     * Content is showing for a successfully loaded alert.
     */
    fun update(accountId: AccountId, alertId: String) = save { updateAccountAlertConfigUseCase.update(accountId, alertId, it) }

    /**
     * Holds the dependencies so that a ViewModelProvider.Factory can be made with a plain create
     * call.
     */
    class Factory(
        private val getAccountAlertUseCase: GetAccountAlertUseCase,
        private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
        private val updateAccountAlertConfigUseCase: UpdateAccountAlertConfigUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * Each call builds a new factory, and every view model it makes shares these same
         * dependency instances.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AccountAlertTypeSettingsViewModel(getAccountAlertUseCase, getCurrentUserContactInfoUseCase, updateAccountAlertConfigUseCase, dispatchers)
        }
    }
}
