/*
 * Supplies the Dagger binding for SupportViewModelFactory, passing the injected use cases,
 * dispatcher provider and dark mode detector straight into its constructor. The provider has no
 * scope annotation, so Dagger calls it for each injection request and builds a new factory each
 * time.
 */
package com.welnemex.grip.support.di

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.grip.support.presentation.SupportViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class SupportModule {

    @Provides
    fun supportViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
        observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        dispatchers: DispatcherProvider,
        darkModeDetector: DarkModeDetector,
    ): SupportViewModelFactory {
        // The names differ between the two sides: syncInstitutionDetailsUseCase is passed as
        // syncInstitutionUseCase and observeInstitutionDetailsUseCase as
        // observeInstitutionUseCase.
        return SupportViewModelFactory(
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            syncInstitutionUseCase = syncInstitutionDetailsUseCase,
            observeInstitutionUseCase = observeInstitutionDetailsUseCase,
            createNewConversationUseCase = createNewConversationUseCase,
            dispatchers = dispatchers,
            darkModeDetector = darkModeDetector,
        )
    }
}
