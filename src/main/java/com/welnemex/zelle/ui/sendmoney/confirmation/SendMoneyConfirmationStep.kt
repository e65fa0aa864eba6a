/*
 * Shows the sent payment. The fragment gets its view model from the send-money flow's scoped
 * dependencies plus sendMoneyConfirmationModule. It sets the action bar, title and bottom panel
 * once, then fills the summary, hint and footer from each viewState. The bottom button reports to
 * the view model, whose navigation events are consumed here.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.confirmation.renderPayment
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus

/** The send-money flow's last step: shows to whom, how much and the confirmation. */
internal class SendMoneyConfirmationStep :
    Fragment(R.layout.zelle_send_money_confirmation_step), ShadowSyntax, ZelleActivityCallbacksSyntax {

    private val viewModel: SendMoneyConfirmationViewModel by viewModels {
        // The step's bindings come from the shared sendMoneyConfirmationModule, where the
        // request-money steps use an inline module.
        stepViewModelFactory(scopedDependencies(SendMoneyFlow.id) + sendMoneyConfirmationModule)
    }

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_title)))
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.titleText.setText(R.string.zelle_payment_sent)
        // Done is the only action, and the view model answers it by popping the flow.
        views.bottomButton.setOnClickListener { viewModel.onDoneClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun render(state: SendMoneyConfirmationViewState) {
        val context = requireContext()
        // Same layout and summary call as the request-money review, with no note field.
        views.renderPayment(state.amountText, state.avatarViewState, state.sentToText, state.enrolledAsText)
        views.hintText.text = state.hintText.provideString(context)
        views.footerText.text = state.confirmationText.provideString(context)
    }
}
