/*
 * Hosts the payment routing step. When its view is created it hands the view model's navigation
 * stream to observeWith. It also registers initiateRouting as the handler for the configuration
 * error result with this fragment's request key. Finally it sets the activity toolbar to the bill
 * pay title with an up arrow. The view model is built from the injected factory.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.payment.R
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.PaymentRoutingViewModel
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory

class PaymentRoutingFragment(factory: PaymentRoutingViewModelFactory) : Fragment(R.layout.fragment_payment_routing) {

    private val args: PaymentDestinations.Payments.Args by parcelableArgs()

    /**
     * Scoped to this fragment by the androidx viewModels delegate and created on first access with
     * the injected factory, so the same instance survives configuration changes.
     */
    private val viewModel: PaymentRoutingViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered in onViewCreated, so it runs again each time the view is recreated from the
        // back stack.
        viewModel.navigation.observeWith(this)

        // The key string must match the one used by whoever sends the configuration error result,
        // or initiateRouting is never called from here.
        onPaymentConfigurationErrorListener(
            "PaymentRoutingFragment.Configuration.Error.Request",
            viewModel::initiateRouting,
        )

        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.bill_pay),
                    navigationIcon = NavigationIcon.UpArrow,
                )
            )
    }
}
