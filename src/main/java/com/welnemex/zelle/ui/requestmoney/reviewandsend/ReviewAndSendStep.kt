package com.welnemex.zelle.ui.requestmoney.reviewandsend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.confirmation.renderPayment
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import com.welnemex.zelle.ui.requestmoney.RequestMoneyFlowStorage
import com.welnemex.zelle.ui.requestmoney.enteramount.EnterAmountStepResult
import com.welnemex.zelle.ui.requestmoney.enteramount.Step
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The request-money flow's review: how much is asked of whom, and at which of the user's tokens.
 * No call of the app makes a request, so the flow ends here and its button stays off.
 */
class ReviewAndSendStep(
    private val kodeinGraph: Kodein,
) : Fragment(R.layout.zelle_send_money_confirmation_step), ShadowSyntax, ZelleActivityCallbacksSyntax {

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_review_and_send)))
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.titleText.setText(R.string.zelle_review_and_send)
        val flow = scopedDependencies(this, RequestMoneyFlow.id) { extend(kodeinGraph) }.direct
        val result = flow.instance<Step<EnterAmountStepResult>>(tag = "StepQualifier").result
        val storage = flow.instance<RequestMoneyFlowStorage>().currentState
        render(ReviewAndSendModelState(false, storage.contact, result?.requestorToken, storage.amount, null, null, null))
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun render(state: ReviewAndSendViewState) {
        val context = requireContext()
        views.renderPayment(state.amountText, state.avatarViewState, state.requestToText, state.enrolledAsText)
        views.hintText.text = state.hintText.provideString(context)
        views.footerText.text = state.requestAtText.provideString(context)
        views.bottomButton.text = state.buttonText.provideString(context)
        views.bottomButton.isEnabled = false
    }
}
