/*
 * Keeps the use cases and dispatchers the account settings screen needs. For each account it
 * builds a ViewModelProvider.Factory that constructs AccountSettingsViewModel from that account id
 * plus these shared dependencies.
 */
package com.welnemex.android.account.presentation.settings

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Takes no account id itself, so one instance can supply factories for any account.
 */
class AccountSettingsViewModelFactory(
    private val getAccountSettingsUseCase: GetAccountSettingsUseCase,
    private val getAccountSettingsManageAlertsViewStateUseCase: GetAccountSettingsManageAlertsViewStateUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Each call returns a separate factory bound to the given accountId. The use-case instances
     * held here are shared by every ViewModel built through this class.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory = viewModelFactory {
        // Pass the AccountId and the use cases when the ViewModel is actually created
        AccountSettingsViewModel(
            accountId,
            getAccountSettingsUseCase,
            getAccountSettingsManageAlertsViewStateUseCase,
            getInstitutionLinkUrlUseCase,
            getInstitutionLinkUrlForAccountUseCase,
            updateAccountUseCase,
            dispatchers
        )
    }
}
