/*
 * Builds the add-account view model, which loads the primary institution once. The factory hands
 * its two dependencies to every AddAccountViewModel it creates. The view model starts in a loading
 * state and, from its init block, fetches the institution on dispatchers.io, then publishes its
 * name and external-account ability in one state.
 */
package com.welnemex.grip.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds [AddAccountViewModel], the add-account process's view of the primary institution.
 */
class AddAccountViewModelFactory(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever modelClass asks for, an AddAccountViewModel comes back, so
     * using this factory for another class fails with a ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AddAccountViewModel(requirePrimaryInstitutionUseCase, dispatchers) as T
}

/**
 * Loads the primary institution for the add-account process: its name for the texts and whether
 * outside institutions' accounts may be added.
 */
class AddAccountViewModel(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val institutionName: String?,
        val canAddExternalAccounts: Boolean,
    )

    val viewState = NonNullMutableLiveData(ViewState(isLoading = true, institutionName = null, canAddExternalAccounts = false))

    init {
        viewModelScope.launch {
            // The use case runs on dispatchers.io and the state is set back in viewModelScope; if
            // the view model is cleared first, the scope is cancelled and no state is set.
            val institution = withContext(dispatchers.io) { requirePrimaryInstitutionUseCase.run() }
            viewState.value = ViewState(
                isLoading = false,
                institutionName = institution.name,
                canAddExternalAccounts = institution.abilities.externalAccountsEnabled,
            )
        }
    }
}
