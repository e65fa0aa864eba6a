/*
 * Holds the use cases and dispatcher provider that InstitutionSettingsViewModel needs and builds a
 * ViewModelProvider.Factory for one institution at a time. The injected dependencies are shared by
 * every factory it creates, and only the institution id varies between calls to create.
 */
package com.welnemex.android.settings.presentation.account

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase
import com.welnemex.android.account.usecase.SearchAccountsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.utils.DispatcherProvider

class InstitutionSettingsViewModelFactory(
    private val accountSettingsUseCase: GetInstitutionAccountsSettingsUseCase,
    private val updateRunningBalanceEnabledUseCase: UpdateRunningBalanceEnabledUseCase,
    private val institutionDeleteUseCase: InstitutionDeleteUseCase,
    private val searchAccountsUseCase: SearchAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeAvailableAccountFilterOptionsUseCase: ObserveAvailableAccountFilterOptionsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call returns a new factory bound to the given institution id. The view model is
     * constructed inside the lambda passed to viewModelFactory, and every held dependency is
     * passed through unchanged by name.
     */
    fun create(institutionId: InstitutionId): ViewModelProvider.Factory = viewModelFactory {
        InstitutionSettingsViewModel(
            institutionId = institutionId,
            accountSettingsUseCase = accountSettingsUseCase,
            updateRunningBalanceEnabledUseCase = updateRunningBalanceEnabledUseCase,
            institutionDeleteUseCase = institutionDeleteUseCase,
            searchAccountsUseCase = searchAccountsUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            observeAvailableAccountFilterOptionsUseCase = observeAvailableAccountFilterOptionsUseCase,
            dispatchers = dispatchers,
        )
    }
}
