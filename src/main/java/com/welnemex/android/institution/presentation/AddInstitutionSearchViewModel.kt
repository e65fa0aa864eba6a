/*
 * Each text change cancels the previous search job, then either resets the state for blank text or
 * marks searching and launches a new search on the io dispatcher, writing results or the error
 * flag when it returns. The job field is the only link between calls, and cancelling it keeps a
 * slow earlier search from overwriting a later one. Tapping a result navigates to the credentials
 * screen with the institution's id string.
 */
package com.welnemex.android.institution.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionSearchResult
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Searches the institutions the user can add as the search text changes; only the latest text's
 * results are shown. Picking one goes on to its sign-in.
 */
class AddInstitutionSearchViewModel(
    private val institutionSearchUseCase: InstitutionSearchUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(AddInstitutionSearchViewState())
    val navigateTo = NavigationLiveEvent()

    private var searchJob: Job? = null

    fun onSearchTextChanged(text: String) {
        // Cancelled before the blank check, so clearing the box also drops a search still running.
        searchJob?.cancel()
        if (text.isBlank()) {
            // A fresh state keeps only the text, dropping results, the spinner and any error.
            viewState.value = AddInstitutionSearchViewState(searchText = text)
            return
        }
        // Old results stay on screen while the new search runs; only the error is hidden.
        viewState.value = viewState.value.copy(searchText = text, searching = true, showError = false)
        searchJob = viewModelScope.launch {
            val result = withContext(dispatchers.io) { institutionSearchUseCase.run(text) }
            viewState.value = when (result) {
                is Either.Left -> viewState.value.copy(results = emptyList(), searching = false, showError = true)
                is Either.Right -> viewState.value.copy(results = result.value, searching = false)
            }
        }
    }

    fun onInstitutionClicked(institution: InstitutionSearchResult) {
        navigateTo.navigate(
            InstitutionDestinations.AddInstitutionSearch.toInstitutionCredentials,
            InstitutionDestinations.AddInstitutionFlow.AddInstitutionCredentials.Args(institution.id.id)
        )
    }

    class Factory(
        private val institutionSearchUseCase: InstitutionSearchUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AddInstitutionSearchViewModel(institutionSearchUseCase, dispatcherProvider)
        }
    }
}
