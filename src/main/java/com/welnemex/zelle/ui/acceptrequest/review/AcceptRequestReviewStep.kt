/*
 * The fragment builds its view model from the accept-request flow's scoped dependencies plus one
 * step-local binding. It wires the send button, note field and dialog buttons to view model calls.
 * It redraws every field from each view state the view model emits. Data runs one way: view events
 * go to the view model, and the screen is only written in render. Navigation events come from the
 * view model's navigation object.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.confirmation.renderPayment
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.STEP_QUALIFIER
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/** The accept-request flow's review: how much, to whom and from which account; the button pays it. */
internal class AcceptRequestReviewStep :
    Fragment(R.layout.zelle_send_money_confirmation_step),
    ShadowSyntax,
    EditTextSyntax,
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * viewModels creates the view model lazily on first access and keeps it across configuration
     * changes; the factory sees the flow-scoped container merged with the block below.
     */
    private val viewModel: AcceptRequestReviewViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.AcceptRequestFlow.id) + {
                // The four instance() calls resolve the constructor's dispatchers, flow storage,
                // use case and navigation from the merged container; singleton yields one view
                // model per container.
                bind<ViewModel>(tag = STEP_QUALIFIER) with singleton {
                    AcceptRequestReviewViewModel(instance(), instance(), instance(), instance())
                }
            }
        )
    }

    private val views by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_review_and_send)))
        // The bottom panel is tied to the nested scroll view before content renders.
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.titleText.setText(R.string.zelle_review_and_send)
        // Each tap asks the view model to pay; the button is disabled in render while sending,
        // which guards against repeated taps.
        views.bottomButton.setOnClickListener { viewModel.onSendClicked() }
        views.noteLayout.isVisible = true
        // Every keystroke pushes the whole note; the view model stores an emptied field as no
        // note.
        views.noteText.doOnTextChanged { viewModel.onNoteChanged(it.toString()) }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches stale bindings.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * The fragment is the dialog's callbacks target and forwards each button press to the view
     * model unchanged.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)

    /**
     * A dismissed dialog is forwarded the same way; the view model only clears the dialog.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    private fun render(state: AcceptRequestReviewViewState) {
        val context = requireContext()
        // Amount, avatar, recipient and enrolment text are drawn by the shared payment renderer
        // used by the confirmation screen.
        views.renderPayment(state.amountText, state.avatarViewState, state.sentToText, state.enrolledAsText)
        views.hintText.text = state.fundingAccountText.provideString(context)
        views.footerText.text = state.sentAtText.provideString(context)
        // The state's note is written back on every render, including the text the user just
        // typed.
        views.noteText.setTextIfChanged(state.noteText)
        views.noteLayout.setErrorIfChanged(state.noteTextError?.provideString(context))
        views.bottomButton.text = state.buttonText.provideString(context)
        // The button is enabled only when sending is allowed and no send animation is showing;
        // either condition alone disables it.
        views.bottomButton.isEnabled = state.sendEnabled && !state.showSendAnimation
        // The dialog is shown or removed under the fixed tag "dialog_tag"; the view model's
        // callbacks do not branch on the tag they get back.
        renderConfirmationDialog(state.dialog, "dialog_tag")
    }
}
