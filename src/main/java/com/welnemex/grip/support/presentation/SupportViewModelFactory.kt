/*
 * Holds the support screen's dependencies and turns them into a ViewModelProvider.Factory that
 * builds a SupportViewModel from them.
 */
package com.welnemex.grip.support.presentation

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class SupportViewModelFactory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncInstitutionUseCase: SyncInstitutionDetailsUseCase,
    private val observeInstitutionUseCase: ObserveInstitutionDetailsUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val dispatchers: DispatcherProvider,
    private val darkModeDetector: DarkModeDetector
) {
    /**
     * Each call returns a new factory whose lambda builds the view model from the stored
     * dependencies. They are passed in the order SupportViewModel declares them: the sync use case
     * first, then the observe use case.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        SupportViewModel(
            observePrimaryInstitutionUseCase,
            syncInstitutionUseCase,
            observeInstitutionUseCase,
            createNewConversationUseCase,
            dispatchers,
            darkModeDetector
        )
    }
}
