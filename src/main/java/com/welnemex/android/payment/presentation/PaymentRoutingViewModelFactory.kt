/*
 * Builds a PaymentRoutingViewModel whatever modelClass is asked for. It reads Payments.Args from
 * the saved state under PARCELABLE_KEY and passes their start destination along with the injected
 * use case and dispatchers.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.PARCELABLE_KEY
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Builds the routing view model for the fragment that asks; the start destination comes from that
 * fragment's arguments.
 */
class PaymentRoutingViewModelFactory(
    private val paymentRoutingUseCase: PaymentRoutingUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The arguments must be present; without them the !! throws.
        val args = extras.createSavedStateHandle().get<PaymentDestinations.Payments.Args>(PARCELABLE_KEY)!!
        return PaymentRoutingViewModel(args.startDestination, paymentRoutingUseCase, dispatchers) as T
    }
}
