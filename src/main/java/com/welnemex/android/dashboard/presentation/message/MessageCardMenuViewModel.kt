/*
 * Keeps the messages card menu's state in step with the primary institution: the init block
 * subscribes with this view model and its dispatchers, and each institution received copies its
 * conversations flag into the state.
 */
package com.welnemex.android.dashboard.presentation.message

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class MessageCardMenuViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {
    /** Hides the option until the institution is known. */
    val viewState = NonNullMutableLiveData(MessageCardMenuViewState(canStartConversation = false))

    init {
        // Every emission updates the state, not just the first, so the option follows later
        // institution changes.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update { it.copy(canStartConversation = institution.abilities.conversationsEnabled) }
        }
    }
}
