/*
 * onCardSelected is the one entry point. It refuses work while a fetch is in progress, marks
 * loading and calls the link-address use case on the io dispatcher. It then turns the Either
 * result into either a cleared state plus an openUrl event or an error message. Each update
 * replaces the whole view state rather than copying it, so starting a new fetch clears an earlier
 * error and success clears loading. The application is used only to resolve the error string.
 */
package com.welnemex.grip.institution.cardselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The card picker of a link that opens on one card: loading while the address is fetched, or the error. */
data class InstitutionLinkCardSelectionViewState(
    val isLoading: Boolean = false,
    val error: String? = null,
)

/**
 * Picks which card an institution link opens on: fetches the link's single sign-on address for the
 * chosen card and hands it on to be opened.
 */
class InstitutionLinkCardSelectionViewModel(
    private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
    private val dispatchers: DispatcherProvider,
    private val application: GripApplication,
) : ViewModel() {

    private val _viewState = NonNullMutableLiveData(InstitutionLinkCardSelectionViewState())
    val viewState: LiveData<InstitutionLinkCardSelectionViewState> = _viewState

    /** The address to open, with the link's title. */
    val openUrl = SingleLiveEvent<Pair<String, String>>()

    fun onCardSelected(link: InstitutionLink, card: InstitutionLinkCard) {
        // A tap while loading is dropped, so at most one fetch runs per ViewModel at a time.
        if (_viewState.value.isLoading) return
        _viewState.value = InstitutionLinkCardSelectionViewState(isLoading = true)
        viewModelScope.launch {
            // The use case runs on the io dispatcher; the coroutine resumes on viewModelScope's
            // main dispatcher before touching LiveData.
            val result = withContext(dispatchers.io) { getInstitutionLinkUrlForAccountUseCase(link, card) }
            when (result) {
                is Either.Right -> {
                    // Loading is cleared before the address is emitted, so the list is usable
                    // again when the user returns from the browser.
                    _viewState.value = InstitutionLinkCardSelectionViewState()
                    openUrl.value = link.title to result.value
                }
                is Either.Left -> _viewState.value = InstitutionLinkCardSelectionViewState(
                    error = application.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again_later),
                )
            }
        }
    }

    class Factory(
        private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        private val dispatchers: DispatcherProvider,
        private val application: GripApplication,
    ) {
        /**
         * A new ViewModel is built only when the ViewModelProvider asks for one.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            InstitutionLinkCardSelectionViewModel(getInstitutionLinkUrlForAccountUseCase, dispatchers, application)
        }
    }
}
