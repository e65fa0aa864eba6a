/*
 * Fragment for the enter-amount step. It builds EnterAmountStateMachine from the send-money flow's
 * scope, plus the enter-amount module and a GetSelectedFundingAccountUseCase over the flow's
 * storage. Typed text and send-button taps are forwarded to the view model. Each view state
 * redraws the title, field, hint, button and dialog. Dialog callbacks go straight to the view
 * model.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleAddNewTokenStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.sendmoney.SendMoneyState
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/** The send-money flow's amount: typed into the field, with the recipient above and the funding account as its hint. */
internal class EnterAmountStep :
    Fragment(R.layout.zelle_add_new_token_step),
    EditTextSyntax,
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * viewModels asks this factory only when the fragment has no view model kept yet.
     */
    private val viewModel: EnterAmountStateMachine by viewModels {
        stepViewModelFactory(
            scopedDependencies(SendMoneyFlow.id) + {
                import(enterAmountModule)
                // provider makes a new use case on each request. Each one is built from the flow
                // scope's SendMoneyState, so it reads the same storage as the other steps.
                bind<GetSelectedFundingAccountUseCase>() with provider {
                    GetSelectedFundingAccountUseCase(instance<SendMoneyState>().storage, instance(), instance())
                }
            }
        )
    }

    private val views by viewBindings(ZelleAddNewTokenStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard offers digits and a decimal point.
        views.inputText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Every change is sent on, and the view model parses it.
        views.inputText.doOnTextChanged { viewModel.onAmountChanged(it) }
        views.sendButton.setOnClickListener { viewModel.onSubmitClicked() }
        // Bound to the view's lifecycle, so rendering stops once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    /**
     * The host activity must implement BackgroundImageCallbacks, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * The dialog fragment reports its buttons here, and they are passed on unchanged.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    private fun render(state: EnterAmountViewState) {
        // The title places the recipient's name into zelle_to_arg.
        renderActionBar(ActionBar(getString(R.string.zelle_to_arg, state.recipientName)))
        // The field is written from the view state, while its own edits flow the other way through
        // onAmountChanged.
        views.inputText.setTextIfChanged(state.amount)
        // The funding account's text is shown as the field's hint, resolved with the current
        // context.
        views.inputText.hint = state.fundingAccountText.provideString(requireContext())
        views.sendButton.isEnabled = state.submitEnabled
        renderConfirmationDialog(state.enterAmountDialog, "dialog_tag")
    }
}
