/*
 * Hosts a form for adding an external transfer account: each text or spinner edit is pushed into a
 * view model, and every view state it emits is rendered back onto the inputs, submit button and
 * dialogs. A submit may lead the view model to ask for high-risk authorization; that signal resets
 * a shared authorization view model, whose state then either navigates to the authorization screen
 * or pops this form. Clicks and cancels from the confirmation and check-image dialogs are
 * forwarded back to the view model. The toolbar is configured on every resume, and the keyboard is
 * hidden on pause.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.addItemChangedListener
import com.welnemex.android.common.ui.welnemex.createSpinnerAdapter
import com.welnemex.android.common.ui.welnemex.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.databinding.CreateExternalTransferAccountFragmentContentBinding
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewState
import com.welnemex.android.externaltransferaccount.ui.viewmodel.Type
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel

class CreateExternalTransferAccountFragment(val viewModelFactory: () -> CreateExternalTransferAccountViewModel.Factory) :
    Fragment(R.layout.create_external_transfer_account_fragment),
    ViewStateConfirmationDialogFragment.Callbacks,
    CheckInfoGraphicDialogFragment.Callbacks {

    companion object {
        private const val DIALOG_TAG = "create_account_error_dialog"
        private const val DIALOG_PROGRESS = "create_account_progress_dialog"
        private const val DIALOG_CHECK_IMAGE = "check_image_dialog"
    }

    /**
     * Built on first access, which happens in onViewCreated, by calling the injected factory
     * lambda and passing this fragment to create.
     */
    private val viewModel by lazy {
        viewModelFactory().create(this)
    }

    /**
     * Scoped to the process navigation graph, so the authorization screen reached through
     * toHighRisk and this form share one instance and its state outlives the navigation.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id)

    /**
     * List order defines spinner positions: CHECKING is position 0 and SAVINGS is position 1. The
     * adapter, the item listener and render all index this same list, so they stay in step.
     */
    private val accountTypeToDisplayString = listOf(
        Type.CHECKING to R.string.checking,
        Type.SAVINGS to R.string.savings)

    private val views: CreateExternalTransferAccountFragmentContentBinding by viewBindings(
        CreateExternalTransferAccountFragmentContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }

        // Navigation events from the view model are handled with this fragment as the receiver.
        viewModel.navigation.observeWith(this)

        // The emitted value itself is unused; each emission only resets the shared authorization
        // state before the flow starts.
        viewModel.needsHighRiskAuthorization.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }

        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { highRiskAuthorizationState ->
            when (highRiskAuthorizationState) {
                // NEEDS_CHECKED opens the authorization destination and passes this graph's id, so
                // the shared view model can be found under it.
                HighRiskAuthorizationState.NEEDS_CHECKED ->{
                    findNavController().safeNavigate(
                        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.SetupForm.toHighRisk,
                        HighRiskDestinations.Authorization.Args(ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id)
                    )
                }

                // A failed or abandoned authorization leaves the form entirely. Any other state is
                // ignored here.
                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> {
                    findNavController().popBackStack()
                }

                else -> {}
            }
        }

        views.accountType.adapter =
            accountTypeToDisplayString.map { requireContext().getString(it.second) }
                .createSpinnerAdapter(requireContext())
        // The listener receives a spinner position, so picking position 1 sends Type.SAVINGS to
        // the view model.
        views.accountType.addItemChangedListener {
            viewModel.setSelectedType(accountTypeToDisplayString[it].first)
        }

        views.accountNumber.setSingleLine()
        views.accountNumber.addAfterTextChangedListener {
            viewModel.setAccountNumber(it.toString())
        }

        views.accountName.addAfterTextChangedListener {
            viewModel.setAccountName(it.toString())
        }

        views.routingNumber.addAfterTextChangedListener {
            viewModel.setRoutingNumber(it.toString())
        }

        views.infoButton.setOnClickListener {
            viewModel.onCheckImageInfoClicked()
        }
        views.submit.setOnClickListener {
            viewModel.onSubmit()
        }
    }

    @VisibleForTesting
    internal fun render(viewState: CreateExternalTransferAccountViewState) {
        // Each edit goes to the view model and comes back in a new state. Text is therefore
        // written only when it differs, so the after-text listeners are not fed their own value
        // again.
        views.accountNumber.setTextIfChanged(viewState.accountNumber)
        views.accountName.setTextIfChanged(viewState.name)

        views.routingNumber.setTextIfChanged(viewState.routingNumber)
        // routingNumberTextColor is a theme attribute, resolved to one color int. That color is
        // applied to the text, its hint and the container hint, so all three match.
        val color = requireContext().getColorIntFromAttr(viewState.routingNumberTextColor)
        views.routingNumber.setTextColor(color)
        views.routingNumber.setHintTextColor(color)
        views.routingNumberContainer.setHintTextColor(ColorStateList.valueOf(color))

        // Maps the selected type back to its position, for example SAVINGS gives indexOf 1.
        views.accountType.setSelection(accountTypeToDisplayString
            .map { it.first }
            .indexOf(viewState.selectedAccountType))

        views.submit.isEnabled = viewState.isValidToSubmit

        // Invisible rather than gone, so the layout keeps the line's space whether or not info is
        // shown.
        views.routingNumberInfo.isInvisible = viewState.routingNumberInfo == null
        viewState.routingNumberInfo?.let { themedString ->
            views.routingNumberInfo.setThemedText(themedString)
        }

        // Only the second element of the errorDialog pair is rendered.
        renderConfirmationDialog(viewState.errorDialog?.second, DIALOG_TAG)
        renderCheckImageDialog(viewState.shouldShowCheckImageDialog)
        renderProgressDialog(viewState.progressDialog, DIALOG_PROGRESS)
    }

    /**
     * The tag is ignored. Every dialog's button click goes to the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onCheckDialogCancelled() {
        viewModel.onCheckImageDialogCancelled()
    }

    /**
     * Called on every render, so it must be idempotent. A false flag dismisses any dialog already
     * shown. A true flag creates a dialog only when none with this tag exists, so repeated renders
     * never stack dialogs.
     */
    private fun renderCheckImageDialog(shouldShowDialog: Boolean) {
        val dialog = childFragmentManager
            .findFragmentByTag(DIALOG_CHECK_IMAGE) as? CheckInfoGraphicDialogFragment
        if (!shouldShowDialog) {
            dialog?.dismiss()
            return
        }

        if (dialog == null) {
            // Created through the child manager's fragment factory, the same path the manager uses
            // when it restores the dialog.
            @Suppress("DEPRECATION")
            childFragmentManager
                .fragmentFactory
                .instantiate(requireActivity().classLoader, CheckInfoGraphicDialogFragment::class.java.name)
                .let { it as CheckInfoGraphicDialogFragment }
                .show(childFragmentManager, DIALOG_CHECK_IMAGE)
        }
    }

    /**
     * Applied on each resume, so the toolbar title and up arrow come back after returning from
     * other screens.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
            StringProvider.stringProviderForResource(R.string.add_external_account),
            navigationIcon = NavigationIcon.UpArrow))
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the form stops being in the foreground.
        ViewUtil.hideKeyboard(view)
    }
}
