/*
 * Shows the details of one payment, building its view model from the payment id in its navigation
 * args and wiring four child views to that view model as their callbacks. Each view state the view
 * model emits is rendered here: toolbar title, progress and confirmation dialogs, and at most one
 * visible child view among progress, recurring, single and success. One-off events from the view
 * model lead to the edit screen, the ask-us dialog or a pop of the back stack. Up, back, the
 * delete menu item and dialog clicks are all passed to the view model, which decides what follows.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressView
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressViewState
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsView
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailView
import com.welnemex.android.payment.view.PaymentDetailViewState.ChildViewState

class PaymentDetailFragment(val factory: PaymentDetailViewModel.Factory) : Fragment(R.layout.fragment_payment_details), ViewStateConfirmationDialogFragment.Callbacks, NavigationOverride {
    /**
     * Created lazily on first access, so args are read only then; the factory runs once per view
     * model store, so the payment id from the first creation stays across configuration changes.
     */
    private val viewModel: PaymentDetailViewModel by viewModels { factory.create(PaymentId(args.paymentId)) }
    val args: PaymentDestinations.Payments.PaymentDetails.Args by parcelableArgs()
    lateinit var recurringDetailView: RecurringPaymentDetailsView
    lateinit var singleDetailView: SinglePaymentDetailView
    lateinit var progressView: PaymentDetailProgressView
    lateinit var successView: PaymentDetailSuccessView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are never called and the delete item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The four child views are looked up again on each view creation, and each gets the view
        // model as its callbacks before any state is rendered.
        progressView = view.findViewById<PaymentDetailProgressView>(R.id.payment_details_progress).apply {
            callbacks = viewModel
        }

        recurringDetailView = view.findViewById<RecurringPaymentDetailsView>(R.id.payment_recurring_details).apply {
            callbacks = viewModel
        }

        singleDetailView = view.findViewById<SinglePaymentDetailView>(R.id.payment_single_details).apply {
            callbacks = viewModel
        }

        successView = view.findViewById<PaymentDetailSuccessView>(R.id.payment_details_success).apply {
            callbacks = viewModel
        }

        // Observation starts only after all four lateinit views are assigned, since render touches
        // every one of them.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        // Each event carries the payment id to navigate with; the exit event's value is ignored.
        viewModel.showEditPayment.observe(viewLifecycleOwner) { paymentId -> navigateToEditPayment(paymentId!!) }
        viewModel.askUsAboutThisPayment.observe(viewLifecycleOwner) { paymentId -> showAskUsAboutThisPayment(paymentId!!) }
        viewModel.exitProcess.observe(viewLifecycleOwner) { exitProcess() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_details, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-run on every rendered state, because render invalidates the options menu, so the
        // delete item follows deleteEnabled of the latest state.
        menu.findItem(R.id.delete_payment).isVisible = viewModel.viewState.value.deleteEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.delete_payment -> {
            // The click is only reported; the view model decides what deleting involves.
            viewModel.onDeleteClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The payment id goes to the conversations dialog as its override topic id.
     */
    private fun showAskUsAboutThisPayment(overrideTopic: PaymentId) = findNavController().safeNavigate(PaymentDestinations.Payments.PaymentDetails.toAskUsAboutThisPayment
            , WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args(overrideTopicId = overrideTopic.id))

    /**
     * The activity must implement both callback interfaces, or these casts throw.
     */
    override fun onResume() {
        super.onResume()

        (activity as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Returning true tells the host the up press is handled; leaving the screen happens only if
     * the view model later emits exitProcess.
     */
    override fun navigateUp(): Boolean {
        viewModel.onUpClicked()
        return true
    }

    override fun navigateBack(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    /**
     * The tag tells the view model which dialog was answered.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    private fun render(viewState: PaymentDetailViewState) {
        // Makes onPrepareOptionsMenu read the new state's deleteEnabled.
        activity?.invalidateOptionsMenu()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                        title = viewState.title,
                        navigationIcon = NavigationIcon.UpArrow
                )
        )
        // Each dialog is driven by state under its own fixed tag, so the progress and confirmation
        // dialogs stay distinct.
        renderProgressDialog(viewState.progressDialogMessage, TAG_PROGRESS_DIALOG)
        renderConfirmationDialog(viewState.dialogState, TAG_CONFIRMATION_DIALOG)

        // Only the child view matching the state type is rendered; the cast for Progress relies on
        // that type also being a PaymentDetailProgressViewState.
        val childViewState = viewState.viewState
        val isProgress = childViewState is ChildViewState.Progress
        if (isProgress) {
            progressView.render(childViewState as PaymentDetailProgressViewState)
        } else if (childViewState is ChildViewState.RecurringDetails) {
            recurringDetailView.render(childViewState)
        } else if (childViewState is ChildViewState.SingleDetails) {
            singleDetailView.render(childViewState)
        } else if (childViewState is ChildViewState.Success) {
            successView.render(childViewState)
        }

        // Animate only when a child view that is currently hidden is about to be shown
        if (
                (isProgress && !progressView.isVisible) ||
                (childViewState is ChildViewState.RecurringDetails && !recurringDetailView.isVisible) ||
                (childViewState is ChildViewState.SingleDetails && !singleDetailView.isVisible) ||
                (childViewState is ChildViewState.Success && !successView.isVisible)
        ) {
            // Must come before the visibility changes below so they are animated; for example, a
            // change from SingleDetails to Success animates because successView was hidden, while
            // a repeated Success state does not.
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
        }
        // Visibility is set after rendering so the shown view already has its content; a state of
        // none of the four types hides them all.
        progressView.isVisible = isProgress
        recurringDetailView.isVisible = childViewState is ChildViewState.RecurringDetails
        singleDetailView.isVisible = childViewState is ChildViewState.SingleDetails
        successView.isVisible= childViewState is ChildViewState.Success
    }

    private fun navigateToEditPayment(paymentId: PaymentId) =
            findNavController().safeNavigate(
                    PaymentDestinations.Payments.PaymentDetails.toPaymentProcess,
                    PaymentDestinations.Payments.PaymentProcess.Args(paymentId = paymentId.id)
            )

    private fun exitProcess() {
        // Leaves this screen by popping it off the navigation back stack.
        findNavController().popBackStack()
    }


    companion object {
        /**
         * Tags passed to the dialog helpers on every render to identify each dialog.
         */
        const val TAG_PROGRESS_DIALOG = "progressDialog"
        const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
