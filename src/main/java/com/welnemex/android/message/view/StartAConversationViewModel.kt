/*
 * Builds the start-a-conversation state from institution details. On creation it starts a sync and
 * subscribes to the details. Each result becomes agents empty-state data, or null when the result
 * has no details. Both use cases are cleared when the view model is destroyed.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.institution.usecase.getInstitutionDetails
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class StartAConversationViewModel(
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(StartAConversationViewState())

    init {
        syncInstitutionDetailsUseCase.execute()
        loadInstitutionDetails()
    }

    private fun loadInstitutionDetails() {
        observeInstitutionDetailsUseCase.execute { result ->
            viewState.update {
                copy(
                    agentsEmptyStateViewState = result.getInstitutionDetails()?.let {
                        AgentsEmptyStateViewState(
                            it.agents,
                            it.replyMessage,
                            it.hoursMessage,
                            it.duringBusinessHours,
                        )
                    },
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Clears both use cases so their work and callbacks stop once this view model is gone.
        syncInstitutionDetailsUseCase.clear()
        observeInstitutionDetailsUseCase.clear()
    }
}
