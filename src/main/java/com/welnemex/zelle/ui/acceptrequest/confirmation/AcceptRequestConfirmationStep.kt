package com.welnemex.zelle.ui.acceptrequest.confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_AvatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_InitialsProvider
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding

/** The accept-request flow's last step: the request is paid; shows to whom, how much and the confirmation. */
internal class AcceptRequestConfirmationStep(
    private val storage: AcceptRequestFlowStorage,
) : Fragment(R.layout.zelle_send_money_confirmation_step), ShadowSyntax, ZelleActivityCallbacksSyntax {

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_title)))
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener {
            findNavController().safeNavigate(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, EmptyArgs)
        }
        val flow = storage.currentState
        render(AcceptRequestConfirmationModelState(flow.request, flow.contact, flow.paymentId))
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun render(state: AcceptRequestConfirmationViewState) {
        val context = requireContext()
        views.titleText.setText(R.string.zelle_payment_sent)
        views.amountText.text = state.amountText.provideString(context)
        when (val avatar = state.avatarViewState) {
            is AvatarViewState_InitialsProvider -> views.avatar.setInitials(avatar.value.provideString(context))
            is AvatarViewState_AvatarUrl -> views.avatar.setImage(avatar.value)
        }
        views.sentToText.text = state.sentToText.provideString(context)
        views.enrolledAsText.visibility = if (state.enrolledAsText != null) View.VISIBLE else View.GONE
        views.enrolledAsText.text = state.enrolledAsText?.provideString(context)
        views.hintText.text = state.hintText.provideString(context)
        views.footerText.text = state.confirmationText.provideString(context)
    }
}
