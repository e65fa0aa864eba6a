/*
 * Provides the developer options screens: a fragment factory that carries two view model factories
 * along with the app theme manager and the institution themes provider. The general view model
 * factory combines diagnostics, test transaction data, the developer options manager and
 * institution sync. The institution configuration factory reads and updates the primary
 * institution.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.environment.CurrentEnvironment
import dagger.Module
import dagger.Provides

@Module
class DeveloperOptionsDi {

    /**
     * The view model factories arrive as plain values, not as Provider or Lazy. Dagger therefore
     * builds both of them, with all their use cases, before this fragment factory is created.
     */
    @Provides
    fun fragmentFactory(
        developerOptionsViewModelFactory: DeveloperOptionsViewModel.Factory,
        institutionConfigurationViewModelFactory: DeveloperInstitutionConfigurationViewModel.Factory,
        appThemeManager: AppThemeManager,
        themesProvider: InstitutionThemesProvider
    ): DeveloperOptionsFragmentFactory {
        return DeveloperOptionsFragmentFactory(
            developerOptionsViewModelFactory = developerOptionsViewModelFactory,
            institutionConfigurationViewModelFactory = institutionConfigurationViewModelFactory,
            appThemeManager = appThemeManager,
            themesProvider = themesProvider,
        )
    }

    @Provides
    fun developerOptionsViewModelFactory(
        getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
        addTransactionTestDataUseCase: AddTransactionTestDataUseCase,
        developerOptionsManager: DeveloperOptionsManager,
        syncInstitution: SyncInstitution,
        dispatchers: DispatcherProvider,
    ): DeveloperOptionsViewModel.Factory {
        // canAddTransactionTestData is fixed to false even though AddTransactionTestDataUseCase is
        // still injected and passed along, so the factory gets the use case but is told the option
        // is off. environmentName is read from CurrentEnvironment each time this method runs.
        return DeveloperOptionsViewModel.Factory(
            getDiagnosticReportUseCase = getDiagnosticReportUseCase,
            addTransactionTestDataUseCase = addTransactionTestDataUseCase,
            developerOptionsManager = developerOptionsManager,
            dispatchers = dispatchers,
            syncInstitution = syncInstitution,
            canAddTransactionTestData = false,
            environmentName = CurrentEnvironment.ENVIRONMENT.name
        )
    }

    /**
     * Requires the primary institution rather than observing it, and pairs that read with an
     * update use case that writes changes back.
     */
    @Provides
    fun institutionConfigurationViewModelFactory(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        updatePrimaryInstitutionUseCase: UpdatePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ): DeveloperInstitutionConfigurationViewModel.Factory {
        return DeveloperInstitutionConfigurationViewModel.Factory(
            requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
            updatePrimaryInstitutionUseCase = updatePrimaryInstitutionUseCase,
            dispatchers = dispatchers
        )
    }
}
