/*
 * Keeps the landing screen's one view state in live data. Stored lists arrive from a use case
 * started at init, and each user event copies the state with only its own fields changed.
 * Navigation goes out through a separate event object. Search and filter are not applied here; the
 * view state works out the shown payees from the query and the filter.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.android.utils.DispatcherProvider

/**
 * The payments landing: the stored payees and payment activity, the payee search and filter, and
 * the way on to a payee, a payment, a new payment or a new payee.
 */
class PaymentsLandingViewModel(
    observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
    dispatcherProvider: DispatcherProvider,
) : ViewModel(), PayeeFilterDialogFragment.PayeeFilterDialogParentViewModel {

    override val viewState = NonNullMutableLiveData(PaymentsLandingViewState())
    val navigation = NavigationLiveEvent()

    init {
        // Only loaded and the lists are replaced, so the user's tab, query and filter survive
        // every update.
        observePaymentLandingListsUseCase.observe().observeWithViewModel(this, dispatcherProvider) { lists ->
            viewState.update {
                copy(
                    loaded = true,
                    allPayees = lists.payees,
                    activity = lists.activity,
                    addPayeeEnabled = lists.addPayeeEnabled,
                )
            }
        }
    }

    fun onTabSelected(position: Int) {
        viewState.update { copy(selectedTab = position) }
    }

    fun onSearchChanged(query: String) {
        viewState.update { copy(query = query) }
    }

    fun onClearSearch() {
        // Clearing sets the empty query, which the view state treats as no search.
        viewState.update { copy(query = "") }
    }

    fun onFilterClicked() {
        viewState.update { copy(showFilterDialog = true) }
    }

    /**
     * Picking a filter also closes the dialog in the same update.
     */
    override fun onPayeeFilterSelected(filter: PayeeFilter) {
        viewState.update { copy(payeeFilter = filter, showFilterDialog = false) }
    }

    override fun onPayeeFilterDismissed() {
        viewState.update { copy(showFilterDialog = false) }
    }

    fun onPayeeClicked(payeeId: PayeeId) {
        // Only the raw id goes into the navigation arguments.
        navigation.navigate(Payments.PaymentsLanding.toPayeeDetails, Payments.PayeeDetails.Args(payeeId.id))
    }

    fun onPaymentClicked(paymentId: PaymentId) {
        navigation.navigate(Payments.PaymentsLanding.toPaymentDetails, Payments.PaymentDetails.Args(paymentId.id))
    }

    fun onMakeAPaymentClicked() {
        navigation.navigate(Payments.PaymentsLanding.toPaymentProcess, Payments.PaymentProcess.Args())
    }

    /** Nothing happens while the institution doesn't let users add payees. */
    fun onAddAPayeeClicked() {
        // This reads the latest stored state, so the guard does not rely on the controller having
        // hidden the button.
        if (!viewState.value.addPayeeEnabled) return
        navigation.navigate(Payments.PaymentsLanding.toPayeeCreation, PayeeDestinations.CreatePayeeProcess.Args)
    }
}
