/*
 * Drives a multi-step payment screen from the single PaymentProcessViewState that
 * PaymentProcessViewModel emits, and sends every user action back to that view model. Each
 * emission is rendered in full: toolbar, configuration and success views, the progress,
 * confirmation and filter dialogs, then the ViewFlipper child and the one child dialog that belong
 * to the current step. The view model is set as the callback target for the inline views, the
 * options menu, back and up presses, and each step dialog when it attaches. One-shot LiveData
 * events from the view model lead to navigation. The view fields must be bound in onViewCreated
 * before viewState is observed, because render uses all of them.
 */
package com.welnemex.grip.payment.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.welnemex.widget.populate
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.view.PaymentFromAccountDialogFragment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.DashboardNavigation
import com.welnemex.grip.payment.process.configuration.ManageRecurringPaymentDialogFragment
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationView
import com.welnemex.grip.payment.process.end.PaymentEndDialogFragment
import com.welnemex.grip.payment.process.frequency.PaymentFrequencySelectionDialog
import com.welnemex.grip.payment.process.notes.PaymentNotesDialogFragment
import com.welnemex.grip.payment.process.startdate.PaymentStartDateSelectionDialogFragment
import com.welnemex.grip.view.ProcessLoadingView
import com.welnemex.grip.widget.payment.ProvidePayeeAddressView
import javax.inject.Inject

class PaymentProcessFragment
    :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks,
    PayeeFilterDialogFragment.PayeeFilterDialogParentFragment {

    @Inject
    lateinit var viewModelFactory: PaymentProcessViewModel.Factory

    // payeeId and paymentId are both optional; each is wrapped in its id type only when present
    // and otherwise passed on as null.
    val args: PaymentDestinations.Payments.PaymentProcess.Args by parcelableArgs()

    // The view model is built lazily by the injected factory on first access, so viewModelFactory
    // must already be injected by then.
    override val viewModel: PaymentProcessViewModel by viewModels {
        viewModelFactory.create(
            payeeId = args.payeeId?.let { PayeeId(it) },
            paymentId = args.paymentId?.let { PaymentId(it) }
        )
    }

    // The controller supplies the payee RecyclerView's adapter; it only receives data while the
    // step is PAYEE_SELECTION.
    private lateinit var payeeSelectionController: PayeeListController
    // These view fields are bound in onViewCreated; reading one before that throws, because they
    // are lateinit.
    lateinit var paymentViewFlipper: ViewFlipper
    lateinit var loadingView: ProcessLoadingView
    lateinit var paymentPayeeSelection: RecyclerView
    lateinit var paymentConfigurationView: PaymentConfigurationView
    lateinit var paymentPayeeAddress: ProvidePayeeAddressView
    lateinit var paymentSuccessView: SuccessView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.payment))
        }
    }

    override fun onPause() {
        super.onPause()
        // The payee list view is the view used to hide the keyboard, so any open search keyboard
        // closes when the screen pauses.
        ViewUtil.hideKeyboard(paymentPayeeSelection)
    }

    // Step dialogs have no other link to the view model, so each one is wired here as it attaches,
    // whether render created it or the fragment manager restored it. Child fragments of any other
    // type match no branch and are left alone.
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        when (childFragment) {
            is ManageRecurringPaymentDialogFragment -> childFragment.setCallbacks(viewModel)
            is PaymentFromAccountDialogFragment -> childFragment.setViewModel(viewModel)
            is PaymentFrequencySelectionDialog -> childFragment.viewModel = viewModel
            is PaymentNotesDialogFragment -> childFragment.viewModel = viewModel
            is PaymentStartDateSelectionDialogFragment -> childFragment.viewModel = viewModel
            is PaymentEndDialogFragment -> childFragment.viewModel = viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_payment_process, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentViewFlipper = view.findViewById(R.id.payment_process_view)
        loadingView = view.findViewById(R.id.loading_view)
        paymentPayeeSelection = view.findViewById(R.id.payment_payee_selection)
        // The callbacks route payee taps, filter, search-text changes and clearing to the view
        // model; the fourth argument is a no-op lambda.
        payeeSelectionController = PayeeListController(
            requireContext(),
            viewModel::onPayeeSelected,
            viewModel::showPayeeFilter,
            { },
            viewModel::payeeSearchTextChanged,
            viewModel::clearPayeeSearch
        )
        paymentPayeeSelection.adapter = payeeSelectionController.getAdapter()
        paymentPayeeSelection.layoutManager = LinearLayoutManager(requireContext())
        paymentConfigurationView = view.findViewById(R.id.payment_configuration)
        // The configuration, address and success views all report user input straight to the view
        // model.
        paymentConfigurationView.callbacks = viewModel
        paymentPayeeAddress = view.findViewById(R.id.payment_payee_address)
        paymentPayeeAddress.setCallbacks(viewModel)
        paymentSuccessView = view.findViewById(R.id.payment_success)
        paymentSuccessView.setCallbacks(viewModel)

        // Every new state re-renders the whole screen rather than applying a diff.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        // These one-shot events lead to navigation away from the process or to the payee creation
        // screen.
        viewModel.showAddPayee.observe(viewLifecycleOwner) { navigateToAddPayee() }
        viewModel.exitProcess.observe(viewLifecycleOwner) { exitProcess() }
        viewModel.exitToDashboard.observe(viewLifecycleOwner) { exitToDashboard() }
        // the deleted payment's details, which the edit was opened from, are left too, as their own delete leaves them
        viewModel.exitDeletedPayment.observe(viewLifecycleOwner) { findNavController().popBackStack(PaymentDestinations.Payments.PaymentDetails.id, true) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_process, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The cast requires viewState to hold a value when the menu is prepared; render
        // invalidates the menu on every state, so the item follows showAddPayee.
        menu.findItem(R.id.add_payee).isVisible = (viewModel.viewState.value as PaymentProcessViewState).showAddPayee
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_payee -> {
                viewModel.onAddPayeeSelected()
                true
            }
            // Deleting only notifies the view model; any confirmation or exit comes back through
            // viewState or exitDeletedPayment.
            R.id.delete_payment -> {
                viewModel.onDeletePaymentClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Up and back both go to the view model, which decides whether to step back inside the flow or
    // leave it.
    override fun handleOnUpPress() {
        viewModel.onUpClicked()
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackClicked()
        // Returning true consumes the back press here, so the view model's exit events handle
        // leaving the screen.
        return true
    }

    // The tag is dropped, so the view model must tell dialogs apart from its own state, with only
    // the button type to go on.
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    // The current step dialog is looked up before anything changes, so the step branches below
    // compare against what is actually showing.
    private fun render(state: PaymentProcessViewState) {
        activity?.invalidateOptionsMenu()
        // The safe cast gives null when no step dialog is shown.
        val currentFragment = childFragmentManager.findFragmentByTag(TAG_CURRENT_FRAGMENT) as? DialogFragment
        val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
        val toolbarConfiguration = ToolbarConfiguration.Standard(
            title = state.title ?: "".asStringProvider(),
            subtitle = state.subtitle,
            navigationIcon = NavigationIcon.UpArrow
        )
        toolbarViewModel.updateToolbarConfiguration(toolbarConfiguration)

        // Update configuration view.
        paymentConfigurationView.render(state.paymentConfigurationState)

        // Update success view.
        state.paymentSuccessState.apply {
            // The success view is filled on every render, even when it is not the child on
            // display.
            paymentSuccessView.populate(
                title = title.provideString(requireContext()),
                primaryButtonText = button.provideString(requireContext()),
                primaryMessage = message?.provideString(requireContext())
            )
        }

        // The progress and confirmation dialogs are keyed by their own tags, separate from the
        // step dialog's tag.
        renderProgressDialog(state.progressDialogMessage, TAG_PROGRESS_DIALOG)

        renderConfirmationDialog(state.dialogState, TAG_CONFIRMATION_DIALOG)
        // The filter dialog is handled apart from the step dialogs, so it can be shown during any
        // step.
        renderFilterDialog(state.showFilterDialog)

        // Update flipper to correct view.
        when (state.step) {
            // Steps that have no dialog remove whichever step dialog is showing.
            PaymentProcessStep.CONFIGURATION -> {
                setFlipperView(paymentConfigurationView)
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.MANAGE_RECURRING_PAYMENT -> {
                setFlipperView(paymentConfigurationView)
                // The type check keeps the existing dialog when the same step is emitted again;
                // for example, going from FREQUENCY to NOTES finds a
                // PaymentFrequencySelectionDialog, which is not a PaymentNotesDialogFragment, so
                // it is swapped out in a single transaction.
                if (currentFragment !is ManageRecurringPaymentDialogFragment) {
                    replaceCurrentFragment(currentFragment, ManageRecurringPaymentDialogFragment.newInstance())
                }
            }
            PaymentProcessStep.ACCOUNT -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentFromAccountDialogFragment) {
                    replaceCurrentFragment(currentFragment, PaymentFromAccountDialogFragment.newInstance())
                }
            }
            PaymentProcessStep.FREQUENCY -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentFrequencySelectionDialog) {
                    replaceCurrentFragment(currentFragment, PaymentFrequencySelectionDialog.newInstance())
                }
            }
            PaymentProcessStep.START_DATE -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentStartDateSelectionDialogFragment) {
                    replaceCurrentFragment(currentFragment, PaymentStartDateSelectionDialogFragment.newInstance())
                }
            }
            PaymentProcessStep.END -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentEndDialogFragment) {
                    replaceCurrentFragment(currentFragment, PaymentEndDialogFragment.newInstance())
                }
            }
            PaymentProcessStep.NOTES -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentNotesDialogFragment) {
                    replaceCurrentFragment(currentFragment, PaymentNotesDialogFragment.newInstance())
                }
            }
            PaymentProcessStep.PAYEE_ADDRESS -> {
                setFlipperView(paymentPayeeAddress)
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.PAYEE_SELECTION -> {
                setFlipperView(paymentPayeeSelection)
                // The list data is taken from the state only in this step, so the controller keeps
                // its last data while another step is shown.
                payeeSelectionController.setData(state.payeeListState())
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.SUCCESS -> {
                setFlipperView(paymentSuccessView)
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.LOADING -> {
                setFlipperView(loadingView)
                clearCurrentFragment(currentFragment)
            }
        }
    }

    // The dialog is dismissed when hidden and created when shown but absent; when it is shown and
    // already present, nothing happens, so repeated states never stack a second dialog.
    private fun renderFilterDialog(showFilterDialog: Boolean) {
        val currentFilterDialog = childFragmentManager.findFragmentByTag(TAG_FILTER_DIALOG) as? PayeeFilterDialogFragment
        when {
            !showFilterDialog -> currentFilterDialog?.dismiss()
            currentFilterDialog == null -> {
                // Creating the dialog through the fragment factory by class name builds it the
                // same way the fragment manager would when restoring it.
                val fragment = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    PayeeFilterDialogFragment::class.java.name
                ) as PayeeFilterDialogFragment
                fragment.show(childFragmentManager, TAG_FILTER_DIALOG)
            }
        }
    }

    private fun navigateToAddPayee() {
        findNavController().safeNavigate(
            PaymentDestinations.Payments.PaymentProcess.toPayeeCreation,
            PayeeDestinations.CreatePayeeProcess.Args
        )
    }

    private fun exitProcess() {
        (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
    }

    private fun exitToDashboard() {
        (activity as DashboardNavigation).showDashboard()
    }

    // The slide direction comes from child order. For example, going from displayed index 0 to
    // index 2 slides the new view in from the right, and going from 2 back to 0 slides it in from
    // the left. The same index does nothing, so a re-render of the same step neither animates nor
    // hides the keyboard.
    private fun setFlipperView(newView: View) {
        val currentIndex = paymentViewFlipper.displayedChild
        val nextIndex = paymentViewFlipper.indexOfChild(newView)
        when {
            nextIndex > currentIndex -> {
                paymentViewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                paymentViewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
                paymentViewFlipper.displayedChild = nextIndex
                // The keyboard is hidden on every real switch, so the payee search keyboard never
                // stays open over another view.
                ViewUtil.hideKeyboard(paymentPayeeSelection)
            }
            nextIndex < currentIndex -> {
                paymentViewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                paymentViewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
                paymentViewFlipper.displayedChild = nextIndex
                ViewUtil.hideKeyboard(paymentPayeeSelection)
            }
            else -> Unit // No need to handle this case.
        }
    }

    // The removal and the new dialog share one transaction, which show commits, so the two dialogs
    // are never shown together.
    private fun replaceCurrentFragment(oldFragment: DialogFragment?, newFragment: DialogFragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        oldFragment?.let {
            fragmentTransaction.remove(it)
        }
        newFragment.show(fragmentTransaction, TAG_CURRENT_FRAGMENT)
    }

    private fun clearCurrentFragment(oldFragment: DialogFragment?) {
        // A null dialog means nothing is showing, so nothing is removed.
        oldFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    companion object {
        /**
         * All step dialogs share this one tag, which is how render finds the single current one
         * and why at most one is tracked at a time.
         */
        private const val TAG_CURRENT_FRAGMENT = "currentFragment"
        private const val TAG_PROGRESS_DIALOG = "progressDialog"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_FILTER_DIALOG = "PaymentProcessFragment.FilterDialog"
    }
}
