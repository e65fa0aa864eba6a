/*
 * Asks the routing use case, on the io dispatcher, where the payments flow should open for the
 * given start destination, and emits the answer as a navigation event. Routing runs once on
 * creation and again whenever the configuration error's answer asks for a retry. A Left result
 * names the page to show and goes to navigateTo. A Right sends the user to the bill pay sign-in,
 * passing along the same start destination.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the payments flow on the page the routing use case picks for the asked start destination:
 * that page, the bill pay sign-in, enrollment, or an error.
 */
class PaymentRoutingViewModel(
    private val startDestination: PaymentsStartDestination,
    private val paymentRoutingUseCase: PaymentRoutingUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val navigation = NavigationLiveEvent()

    /**
     * Starts routing as soon as the view model exists, so the screen needs no call to begin.
     */
    init {
        route()
    }

    /** The configuration error's answer: true routes again, false leaves the payments flow. */
    fun initiateRouting(retry: Boolean) {
        if (retry) route() else navigation.navigateBack()
    }

    private fun route() {
        viewModelScope.launch {
            // Only the use case runs on io; the result is handled back in viewModelScope, where
            // navigation is emitted.
            val result = withContext(dispatchers.io) {
                paymentRoutingUseCase.run(PaymentRoutingUseCase.Params(startDestination))
            }
            result.fold(
                ifLeft = { navigateTo(it) },
                ifRight = { navigation.navigate(Payments.Routing.toBillPayLogin, Payments.Args(startDestination)) },
            )
        }
    }

    /**
     * Each start destination has its own route. The enrollment, enroll-online and unavailable
     * pages receive the destination itself as their arguments. The configuration error page gets
     * canRetry plus CONFIGURATION_ERROR_REQUEST.
     */
    private fun navigateTo(destination: PaymentsStartDestination) = when (destination) {
        PaymentsStartDestination.PaymentsLanding ->
            navigation.navigate(Payments.Routing.toPaymentsLanding, Payments.PaymentsLanding.Args)
        PaymentsStartDestination.AddPayeeProcess ->
            navigation.navigate(Payments.Routing.toPayeeCreation, PayeeDestinations.CreatePayeeProcess.Args)
        is PaymentsStartDestination.PaymentDetails ->
            navigation.navigate(Payments.Routing.toPaymentDetails, Payments.PaymentDetails.Args(destination.paymentId))
        is PaymentsStartDestination.PaymentProcess ->
            navigation.navigate(Payments.Routing.toPaymentProcess, Payments.PaymentProcess.Args())
        PaymentsStartDestination.EnrollInPayments ->
            navigation.navigate(Payments.Routing.toEnrollment, Payments.Args(destination))
        PaymentsStartDestination.EnrollInPaymentsOnline ->
            navigation.navigate(Payments.Routing.toEnrollOnline, Payments.Args(destination))
        is PaymentsStartDestination.EnrollConfigurationFailure ->
            navigation.navigate(
                Payments.Routing.toConfigurationError,
                Payments.ConfigurationError.Args(destination.canRetry, CONFIGURATION_ERROR_REQUEST),
            )
        PaymentsStartDestination.PaymentsUnavailableError ->
            navigation.navigate(Payments.Routing.toPaymentsUnavailable, Payments.Args(destination))
    }

    companion object {
        /** The request key the routing screen listens under for the configuration error's answer. */
        const val CONFIGURATION_ERROR_REQUEST = "PaymentRoutingFragment.Configuration.Error.Request"
    }
}
