/*
 * Holds the sync and observe institution-details use cases and hands out a
 * ViewModelProvider.Factory. That factory builds the start-a-conversation view model with both; no
 * arguments are taken, so every view model gets the same pair.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class StartAConversationViewModelFactory(
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
) {
    fun createViewModel(): ViewModelProvider.Factory = viewModelFactory { StartAConversationViewModel(syncInstitutionDetailsUseCase, observeInstitutionDetailsUseCase) }
}
