/*
 * Runs payments enrollment. The enroll button calls the view model. The fragment renders the view
 * model's loading state on that button and shows its error dialog, then reacts to three one-shot
 * events. These lead either to a success screen or to a shared unable-to-enroll screen with
 * different text. Dialog taps and cancellation come back through the confirmation dialog callbacks
 * and are handed to the view model. Toolbar, background and drawer highlight are reapplied on
 * every resume.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPaymentsEnrollmentBinding
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel

/**
 * Implements the confirmation dialog callbacks so results from the bill pay error dialog can be
 * delivered to this fragment.
 */
class PaymentsEnrollmentFragment(paymentEnrollmentViewModelFactory: PaymentsEnrollmentViewModel.Factory) : Fragment(R.layout.fragment_payments_enrollment),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Bound to the inflated layout through viewBindings, so it is only usable while the view
     * exists, from onViewCreated on.
     */
    private val views by viewBindings(FragmentPaymentsEnrollmentBinding::bind)
    private val viewModel: PaymentsEnrollmentViewModel by viewModels { paymentEnrollmentViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer uses viewLifecycleOwner, so observers are dropped with the view and not
        // doubled when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            views.enroll.showProgress(viewState.loading)

            // Runs on every state emission with the same tag. The dialog callbacks below ignore
            // the tag because this fragment only uses this one.
            renderConfirmationDialog(viewState.billPayErrorDialog, BILL_PAY_ERROR_DIALOG)
        }

        views.enroll.setOnButtonClickListener {
            viewModel.enroll()
        }

        // The success screen gets fully resolved strings and styling. Its primary action goes to
        // payments with AddPayeeProcess as the start destination, so the "add a payee" button
        // leads straight into adding a payee.
        viewModel.successfulEnrollment.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toSuccess,
                CommonDestinations.Success.Args(
                    configuration = SuccessViewConfiguration(
                        title = getString(R.string.congratulations),
                        primaryMessage = getString(R.string.you_successfully_enrolled_in_payments),
                        primaryButtonText = getString(R.string.add_a_payee),
                    ),
                    primaryNavigation = SuccessNavigation.Destination(
                        actionId = PaymentDestinations.Payments.EnrollmentProcess.Success.toPayments,
                        bundle = PaymentDestinations.Payments.Args(PaymentsStartDestination.AddPayeeProcess).toBundle(),
                    ),
                    styling = SuccessViewStyling(
                        screenTitle = getString(R.string.bill_pay),
                        graphicDrawableId = R.drawable.graphic_generic_confirmation,
                        infoTextColorId = R.attr.body_text_completed_color,
                        iconDrawableId = R.drawable.icon_checkmark_24,
                        iconTint = R.attr.body_text_completed_color,
                        gradientBackgroundColorId = R.attr.primary_content_background_color,
                    ),
                )
            )
        }

        // Enrollment failure and no eligible accounts share one error destination; only the title
        // and message resource IDs differ.
        viewModel.showFailedEnrollment.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toUnableToEnrollError,
                PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.Args(
                    title = R.string.we_re_sorry,
                    message = R.string.payments_unable_to_enroll_message,
                )
            )
        }

        // These args carry string resource IDs rather than text resolved with getString, unlike
        // the success configuration above.
        viewModel.showNoEligibleAccounts.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.EnrollmentProcess.Enrollment.toUnableToEnrollError,
                PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError.Args(
                    title = R.string.no_eligible_accounts,
                    message = R.string.no_eligible_accounts_message,
                )
            )
        }
    }

    /**
     * The tag is not checked; any cancelled dialog is reported to the view model as the error
     * dialog.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    /**
     * Repeats the enroll online screen's resume setup, so the activity shows bill pay chrome when
     * returning here from the success or error screens.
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
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
    }

    companion object {
        const val BILL_PAY_ERROR_DIALOG = "bill_pay_error_dialog"
    }
}
