/*
 * Builds the landing view model from its two dependencies for a ViewModelProvider.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.utils.DispatcherProvider

class PaymentsLandingViewModelFactory(
    private val observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModelProvider.Factory {

    /**
     * Every requested class gets this one view model; the unchecked cast lets a wrong class fail
     * later, where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PaymentsLandingViewModel(observePaymentLandingListsUseCase, dispatcherProvider) as T
}
