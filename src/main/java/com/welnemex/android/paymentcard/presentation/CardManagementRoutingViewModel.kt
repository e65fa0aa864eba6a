/*
 * Decides where card management opens. On creation the view model loads the primary institution on
 * the io dispatcher. If the institution supports advanced card controls, it fetches the advanced
 * card rules before navigating; otherwise it navigates straight away. The start destination is
 * kept in viewState and selects either card details or the card list. A failed rules fetch shows a
 * retry dialog, and its buttons either fetch again or give up and navigate anyway.
 */
package com.welnemex.android.paymentcard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.navigation.CardManagementStartDestination
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardManagementRoutingViewModel(
    startDestination: CardManagementStartDestination,
    getInstitutionUseCase: GetPrimaryInstitutionUseCase,
    internal val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val navigation = NavigationLiveEvent()
    val viewState =
        NonNullMutableLiveData(
            CardRoutingViewState(startDestination = startDestination, showRetryDialog = false),
        )

    init {
        // Advanced card rules are only loaded when the institution supports advanced card controls
        viewModelScope.launch {
            // Only the use-case call runs on the io dispatcher; the check below resumes in
            // viewModelScope's own context.
            val institution = withContext(dispatchers.io) { getInstitutionUseCase.run() }
            // A null institution or null abilities counts as unsupported, so routing still goes
            // ahead to the start destination.
            if (institution?.abilities?.advancedCardControls == true) {
                fetchAdvanceCardControls()
            } else {
                navigateToStartDestination()
            }
        }
    }

    fun onRetryClicked() {
        // The dialog is hidden before the new fetch starts, and another failure sets it back to
        // true.
        viewState.update { it.copy(showRetryDialog = false) }
        fetchAdvanceCardControls()
    }

    fun onDismissRetryClicked() {
        viewState.update { it.copy(showRetryDialog = false) }
        // Giving up still navigates, so the user reaches the start destination without the
        // advanced rules loaded.
        navigateToStartDestination()
    }

    private fun fetchAdvanceCardControls() {
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { fetchAdvancedCardRulesUseCase.run() }
            // Only success or failure matters here, and the value inside Right is discarded.
            when (result) {
                is Either.Right -> {
                    navigateToStartDestination()
                }
                is Either.Left -> {
                    // No navigation happens on failure, so this screen waits until the user
                    // answers the retry dialog.
                    viewState.update { cardRoutingViewState -> cardRoutingViewState.copy(showRetryDialog = true) }
                }
            }
        }
    }

    private fun navigateToStartDestination() {
        // The destination is read from the view state, and the copy calls elsewhere only change
        // showRetryDialog, so it stays as constructed.
        when (val startDestination = viewState.value.startDestination) {
            is CardManagementStartDestination.CardDetail -> {
                val args =
                    PaymentCardDestinations.CardManagement.CardDetails.Args(
                        startDestination.accountId,
                        startDestination.cardId,
                    )
                navigation.navigate(
                    NavDslDirection(PaymentCardDestinations.CardManagement.Routing.toCardDetails, args),
                )
            }
            is CardManagementStartDestination.CardList -> {
                val args =
                    PaymentCardDestinations.CardManagement.CardList.Args(
                        startDestination.accountId,
                    )
                navigation.navigate(
                    NavDslDirection(PaymentCardDestinations.CardManagement.Routing.toCardList, args),
                )
            }
        }
    }

    class Factory(
        val getInstitutionUseCase: GetPrimaryInstitutionUseCase,
        val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        val dispatchers: DispatcherProvider,
    ) {
        /**
         * Each call builds a factory bound to one start destination, while the use cases and
         * dispatchers are shared across calls.
         */
        fun create(startDestination: CardManagementStartDestination): ViewModelProvider.Factory =
            viewModelFactory {
                CardManagementRoutingViewModel(
                    startDestination = startDestination,
                    getInstitutionUseCase = getInstitutionUseCase,
                    fetchAdvancedCardRulesUseCase = fetchAdvancedCardRulesUseCase,
                    dispatchers = dispatchers,
                )
            }
    }
}
