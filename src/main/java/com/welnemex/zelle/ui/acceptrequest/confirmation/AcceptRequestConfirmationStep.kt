/*
 * Shows the last screen of accepting a request, and provides a shared renderer for a payment
 * summary. In onViewCreated the step reads the flow state once and hands request, contact and
 * payment id to a model state that supplies the texts and the avatar. The storage comes from the
 * constructor if one was given, otherwise from the dependencies scoped to the accept-request flow.
 * renderPayment is a top-level extension that fills the payment fields of the send-money
 * confirmation layout.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_AvatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_InitialsProvider
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The accept-request flow's last step: the request is paid; shows to whom, how much and the
 * confirmation. Built by the navigation graph, it reads the storage of the flow's graph.
 */
internal class AcceptRequestConfirmationStep(
    private val flowStorage: AcceptRequestFlowStorage? = null,
) : Fragment(R.layout.zelle_send_money_confirmation_step), ShadowSyntax, ZelleActivityCallbacksSyntax {

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_title)))
        // Ties the bottom panel to the nested scroll view's scrolling.
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener {
            // The bottom button navigates to the accept-request flow's pop destination with no
            // arguments.
            findNavController().safeNavigate(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, EmptyArgs)
        }
        // A storage given to the constructor is used as is, skipping the scoped lookup; with the
        // default null, the instance scoped to the accept-request flow's id is used.
        val storage = flowStorage
            ?: scopedDependencies(ZelleDestinations.MainFlow.AcceptRequestFlow.id).direct.instance<AcceptRequestFlowStorage>()
        // The state is read only once, so later storage updates do not redraw this screen.
        val flow = storage.currentState
        // request, contact and paymentId may each be null in the state and are passed on
        // unchanged.
        render(AcceptRequestConfirmationModelState(flow.request, flow.contact, flow.paymentId))
    }

    /**
     * Runs on every resume, so the background is set again each time the step comes back to the
     * foreground. The host activity must implement BackgroundImageCallbacks, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun render(state: AcceptRequestConfirmationViewState) {
        val context = requireContext()
        views.titleText.setText(R.string.zelle_payment_sent)
        // The payment fields are filled by the shared renderPayment extension below.
        views.renderPayment(state.amountText, state.avatarViewState, state.sentToText, state.enrolledAsText)
        views.hintText.text = state.hintText.provideString(context)
        views.footerText.text = state.confirmationText.provideString(context)
    }
}

/** Shows how much goes to whom: the amount, the other party's avatar and name, and the name they enrolled under. */
internal fun ZelleSendMoneyConfirmationStepContentBinding.renderPayment(
    amountText: StringProvider,
    avatarViewState: AvatarViewState,
    sentToText: StringProvider,
    enrolledAsText: StringProvider?,
) {
    // Texts are resolved with the binding's own context, so no Fragment is needed.
    val context = root.context
    this.amountText.text = amountText.provideString(context)
    // The concrete type of the avatar state decides whether initials or an image URL is shown.
    when (avatarViewState) {
        is AvatarViewState_InitialsProvider -> avatar.setInitials(avatarViewState.value.provideString(context))
        is AvatarViewState_AvatarUrl -> avatar.setImage(avatarViewState.value)
    }
    this.sentToText.text = sentToText.provideString(context)
    // A null enrolledAsText hides the line and, with GONE, frees its space; its text is then set
    // to null, clearing any earlier value.
    this.enrolledAsText.visibility = if (enrolledAsText != null) View.VISIBLE else View.GONE
    this.enrolledAsText.text = enrolledAsText?.provideString(context)
}
