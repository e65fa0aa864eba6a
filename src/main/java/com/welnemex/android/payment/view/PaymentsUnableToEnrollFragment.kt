/*
 * Binds the layout through view binding and hands every button tap to
 * PaymentsUnableToEnrollViewModel. The view state decides the texts and which contact buttons
 * show. A separate callInstitution stream carries the number to dial, and navigation goes through
 * the view model's navigation events. onResume resets the toolbar and the background each time the
 * screen is shown.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPaymentsUnableToEnrollBinding
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel

/** Shown when bill pay enrollment fails, with the ways to reach the institution. */
class PaymentsUnableToEnrollFragment(factory: PaymentsUnableToEnrollViewModel.Factory) :
    Fragment(R.layout.fragment_payments_unable_to_enroll) {

    private val views: FragmentPaymentsUnableToEnrollBinding by viewBindings(FragmentPaymentsUnableToEnrollBinding::bind)
    private val viewModel: PaymentsUnableToEnrollViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps only notify the view model, and it decides what each tap does.
        views.startConversation.setOnClickListener { viewModel.onStartConversationClicked() }
        views.call.setOnClickListener { viewModel.onCallClicked() }
        views.done.setOnClickListener { viewModel.onDoneClicked() }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            views.title.setText(state.title)
            views.message.setText(state.message)
            // The conversation button shows only when conversationsEnabled is true, and the call
            // button only when the state holds a phone number.
            views.startConversation.isVisible = state.conversationsEnabled
            views.call.isVisible = state.institutionPhoneNumber != null
        }
        // A null number dials nothing; a non-null one starts a call through callPhoneNumber on
        // this context.
        viewModel.callInstitution.observe(viewLifecycleOwner) { phoneNumber ->
            phoneNumber?.let { requireContext().callPhoneNumber(it) }
        }
        viewModel.navigation.observeWith(this)
    }

    /**
     * Unlike BillPayLoginFragment and PaymentsUnavailableFragment, this sets no highlighted drawer
     * item.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.bill_pay),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
