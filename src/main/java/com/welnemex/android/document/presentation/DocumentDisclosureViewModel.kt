/*
 * Loads the document disclosure once on the io dispatcher and shows it. If there is none, it
 * raises accepted at once, so the caller goes on as if the disclosure were accepted. Accepting
 * runs the use case and blocks a second tap while one is in flight. It then either raises accepted
 * or shows an error the user can dismiss before trying again.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the documents disclosure the user must accept before enrolling. Accepting sends the
 * acceptance and then raises [accepted]; declining leaves the screen.
 */
class DocumentDisclosureViewModel(
    private val getDocumentDisclosureUseCase: GetDocumentDisclosureUseCase,
    private val acceptDocumentDisclosureUseCase: AcceptDocumentDisclosureUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * disclosure stays null until loaded, which also makes accepting a no-op; isAccepting and
     * showError drive the progress and error UI.
     */
    data class ViewState(
        val disclosure: DocumentDisclosure?,
        val isAccepting: Boolean,
        val showError: Boolean,
    )

    val viewState = NonNullMutableLiveData(ViewState(disclosure = null, isAccepting = false, showError = false))
    val accepted = SingleLiveEvent<Unit>()
    val navigation = NavigationLiveEvent()

    init {
        viewModelScope.launch {
            val disclosure = withContext(dispatchers.io) { getDocumentDisclosureUseCase.run() }
            if (disclosure == null) {
                // Nothing left to accept.
                accepted.call()
            } else {
                viewState.update { it.copy(disclosure = disclosure) }
            }
        }
    }

    fun onAcceptClicked() {
        // Taps before the disclosure has loaded do nothing.
        val disclosure = viewState.value.disclosure ?: return
        // Stops a double tap from sending the acceptance twice; the flag is cleared on both
        // outcomes below.
        if (viewState.value.isAccepting) return
        // Clears any earlier error so a retry starts clean.
        viewState.update { it.copy(isAccepting = true, showError = false) }
        viewModelScope.launch {
            // The use case is called straight from viewModelScope, without the io dispatcher used
            // for loading.
            when (acceptDocumentDisclosureUseCase(disclosure)) {
                AcceptDocumentDisclosureUseCase.Result.Success -> {
                    viewState.update { it.copy(isAccepting = false) }
                    accepted.call()
                }
                // Failure keeps the disclosure in place, so the user can dismiss the error and
                // accept again.
                AcceptDocumentDisclosureUseCase.Result.Failure -> viewState.update { it.copy(isAccepting = false, showError = true) }
            }
        }
    }

    fun onDeclineClicked() {
        navigation.navigateBack()
    }

    fun onErrorDismissed() {
        viewState.update { it.copy(showError = false) }
    }

    class Factory(
        private val getDocumentDisclosureUseCase: GetDocumentDisclosureUseCase,
        private val acceptDocumentDisclosureUseCase: AcceptDocumentDisclosureUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            DocumentDisclosureViewModel(getDocumentDisclosureUseCase, acceptDocumentDisclosureUseCase, dispatchers)
        }
    }
}
