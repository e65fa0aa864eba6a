/*
 * Runs a remote check deposit as a series of pages in a ViewFlipper: amount entry, choice of the
 * account to deposit to, check capture handled by the parent fragment, review and submit, then a
 * success page. The operation id, RDC provider and saved page index are read in onCreate, the view
 * model supplies the account list and the limits dialog, and the provider picks a DepositStrategy
 * through a visitor in onCreateView. Submitting posts an event on the bus, and the result returns
 * as a SubmitDepositResultEvent while the fragment is resumed. That result is matched by operation
 * id and shows either the success page or an error dialog whose retry resets the flow to the
 * amount page. The parent fragment must implement Callbacks, because it is cast to it without a
 * check.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.deposit.usecase.SubmitDepositResult
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.event.SubmitDepositResultEvent
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.process.BaseProcessFragment
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel
import com.welnemex.grip.remotedeposit.RemoteDepositViewState
import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.util.deposit.DepositStrategy
import com.welnemex.grip.util.deposit.StandardDepositStrategy
import com.welnemex.grip.util.deposit.VertifiDepositStrategy
import com.welnemex.grip.widget.deposit.DepositAccountSelectionView
import com.welnemex.grip.widget.deposit.DepositCheckAmountView
import com.welnemex.grip.widget.deposit.FinalizeDepositView
import com.squareup.otto.Subscribe
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

/**
 * ConfirmationDialogFragment callbacks handle the retry and error dialogs, while
 * ViewStateConfirmationDialogFragment callbacks come from the limits dialog and are forwarded to
 * the view model.
 */
class DepositProcessFragment : BaseProcessFragment<Nothing>(),
    ConfirmationDialogFragment.Callbacks, ViewStateConfirmationDialogFragment.Callbacks {

    companion object {

        /**
         * The same keys are used for the arguments and for the saved state, so getBundleExtras can
         * read either one. The accounts live only in the arguments, and the current index lives
         * only in the saved state.
         */
        private const val KEY_OPERATION_ID = "operationId"
        private const val KEY_DEPOSIT_ACCOUNTS = "depositAccounts"
        private const val KEY_RDC_PROVIDER = "rdcProvider"
        private const val KEY_CURRENT_INDEX = "currentIndex"

        /**
         * Dialog tags let the dialog callbacks tell the dialogs apart. Only
         * TAG_DEPOSIT_RETRY_ERROR makes a positive click restart the flow.
         */
        private const val TAG_REMOTE_DEPOSIT_LIMITS = "remoteDepositLimits"
        private const val TAG_SUBMITTING_DEPOSIT = "submittingDeposit"
        private const val TAG_DEPOSIT_ERROR = "depositError"
        private const val TAG_DEPOSIT_RETRY_ERROR = "depositErrorWithRetry"

        @Suppress("NewApi")
        @JvmStatic
        fun newInstance(
            operationId: UUID,
            rdcProvider: RdcProvider,
            depositAccounts: List<DisplayDepositAccount>
        ): DepositProcessFragment {
            // The accounts are wrapped in an ArrayList because putParcelableArrayList accepts only
            // an ArrayList.
            val args = Bundle().apply {
                putSerializable(KEY_OPERATION_ID, operationId)
                putParcelableArrayList(KEY_DEPOSIT_ACCOUNTS, ArrayList(depositAccounts))
                putSerializable(KEY_RDC_PROVIDER, rdcProvider)
            }

            return DepositProcessFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The parent fragment implements this, and every call site casts parentFragment to it, so a
     * parent without it throws ClassCastException on the first callback.
     */
    interface Callbacks {
        fun captureCheck(depositStrategy: DepositStrategy<*>)
        fun reviewCheckSide(checkSide: CheckSide, depositStrategy: DepositStrategy<*>)
        fun onDepositSuccessViewDismissed()
        fun onDepositAccepted()
    }

    @Inject
    lateinit var appEventManager: AppEventManager

    @Inject
    lateinit var bus: GripBus

    @Inject
    lateinit var viewModelFactory: RemoteDepositViewModel.Factory

    private val interruptNameResId = R.string.deposit_process

    lateinit var depositStrategy: DepositStrategy<*>
    lateinit var flipper: ViewFlipper
    lateinit var depositCheckAmount: DepositCheckAmountView
    lateinit var depositToAccountSelection: DepositAccountSelectionView
    lateinit var finalizeDeposit: FinalizeDepositView
    lateinit var success: SuccessView

    var operationId: UUID? = null
    /**
     * The factory reads the accounts from the arguments, not from the saved state, and uses an
     * empty list when the key is absent. The view model is created lazily on first access.
     */
    val viewModel: RemoteDepositViewModel by viewModels {
        viewModelFactory.create(arguments?.getParcelableArrayList<DisplayDepositAccount>(KEY_DEPOSIT_ACCOUNTS).orEmpty())
    }
    lateinit var rdcProvider: RdcProvider

    /**
     * These are child positions in the flipper, filled in by initializeViewFlipperIndices during
     * onCreateView. Until then they are all 0.
     */
    var depositCheckAmountIndex: Int = 0
    var depositToAccountSelectionIndex: Int = 0
    var finalizeDepositIndex: Int = 0
    var successIndex: Int = 0
    /**
     * Kept equal to flipper.displayedChild through setDisplayedChild. It is the value saved in
     * onSaveInstanceState so the visible page survives recreation.
     */
    var currentIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException when the fragment was not created through newInstance or
        // given other arguments.
        val arguments = checkNotNull(arguments) { "DepositProcessFragment was not constructed with any arguments" }
        // After recreation the saved state is read instead of the arguments, because only the
        // saved state carries the current page index.
        if (savedInstanceState == null) {
            getBundleExtras(arguments)
        } else {
            getBundleExtras(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner, so render only runs while the flipper's views
        // exist.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(viewState: RemoteDepositViewState) {
        depositToAccountSelection.setOptions(viewState.displayDepositAccounts)
        depositCheckAmount.depositLimits.isVisible = viewState.showDepositLimitsButton
        // Shows or updates the limits dialog under its tag, based on the view state.
        renderConfirmationDialog(viewState.limitsDialog, TAG_REMOTE_DEPOSIT_LIMITS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_deposit_process, container, false)

        flipper = view.findViewById(R.id.deposit_process_flipper)

        initializeDepositCheckAmountView(view)
        initializeDepositToAccountSelectionView(view)
        initializeFinalizeDepositView(view)
        initializeSuccessView(view)

        // Indices must be found before setDisplayedChild restores currentIndex, otherwise a
        // restored index could point at the wrong child.
        initializeViewFlipperIndices()
        setDisplayedChild(currentIndex)

        // Chosen after the views are built. An Ensenta provider throws here, see visitEnsenta.
        depositStrategy = rdcProvider.accept(DepositStrategyVisitor())

        return view
    }

    private fun getBundleExtras(bundle: Bundle) {
        operationId = bundle.getSerializable(KEY_OPERATION_ID) as UUID
        rdcProvider = bundle.getSerializable(KEY_RDC_PROVIDER) as RdcProvider
        // Runs in onCreate, before the indices are computed, so the fallback is
        // depositCheckAmountIndex's value at that time, which is 0 on a new instance.
        currentIndex = bundle.getInt(KEY_CURRENT_INDEX, depositCheckAmountIndex)
    }

    private fun initializeDepositCheckAmountView(view: View) {
        depositCheckAmount = view.findViewById(R.id.deposit_check_amount_populator)
        depositCheckAmount.setOnContinueClickedListener {
            ViewUtil.hideKeyboard(depositCheckAmount)

            // The amount goes to the finalize view before branching, so both the one-account and
            // many-account paths carry it.
            finalizeDeposit.populateAmount(it)
            val viewState = viewModel.viewState.value
            val displayDepositAccounts = viewState.displayDepositAccounts
            // With exactly one account the selection page is skipped: one account goes straight to
            // populateToAccountAndNavigateToNextStep, while two or more show the selection page.
            if (displayDepositAccounts.size == 1) {
                populateToAccountAndNavigateToNextStep(displayDepositAccounts.first())
            } else {
                setDisplayedChild(depositToAccountSelectionIndex)
            }
        }
        depositCheckAmount.depositLimits.setOnClickListener {
            viewModel.onDepositLimitsClicked()
        }
    }

    private fun initializeDepositToAccountSelectionView(view: View) {
        depositToAccountSelection = view.findViewById(R.id.deposit_to_account_selection)
        // A chosen option goes through the same helper as the one-account shortcut.
        depositToAccountSelection.setOnOptionSelectedListener(::populateToAccountAndNavigateToNextStep)
    }

    private fun initializeFinalizeDepositView(view: View) {
        finalizeDeposit = view.findViewById(R.id.finalize_deposit)
        finalizeDeposit.setCallbacks(object : FinalizeDepositView.Callbacks {
            override fun onSubmitClicked(account: DisplayDepositAccount, amount: BigDecimal) {
                // The progress dialog is shown before the event is posted. It is removed by
                // dismissSubmittingDialogIfExists when a result arrives.
                ProgressDialogFragment.newInstance(getString(R.string.processing_deposit))
                    .show(childFragmentManager, TAG_SUBMITTING_DEPOSIT)
                // The event carries operationId so that onSubmitDepositResult can ignore results
                // for other operations.
                bus.post(
                    depositStrategy.getSubmitDepositEvent(
                        activity,
                        account.depositAccount.welnemexId,
                        amount,
                        operationId
                    )
                )
            }

            override fun onToAccountClicked() {
                setDisplayedChild(depositToAccountSelectionIndex)
            }

            // Reviewing a captured side is delegated to the parent together with the current
            // strategy.
            override fun onCheckImageClicked(checkSide: CheckSide) {
                (parentFragment as Callbacks).reviewCheckSide(checkSide, depositStrategy)
            }
        })
    }

    private fun initializeSuccessView(view: View) {
        success = view.findViewById(R.id.success)
        success.setCallbacks(object : SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() {
                (parentFragment as Callbacks).onDepositSuccessViewDismissed()
            }

            override fun onSecondaryButtonClicked() { /* no-op */
            }
        })
    }

    private fun initializeViewFlipperIndices() {
        // The amount and finalize views sit inside parent containers, so the container's position
        // is looked up. The selection and success views are looked up directly as children.
        depositCheckAmountIndex = flipper.indexOfChild(flipper.findViewById(R.id.deposit_amount_parent))
        depositToAccountSelectionIndex = flipper.indexOfChild(depositToAccountSelection)
        finalizeDepositIndex = flipper.indexOfChild(flipper.findViewById(R.id.finalize_deposit_parent))
        successIndex = flipper.indexOfChild(success)
    }

    private fun setDisplayedChild(index: Int) {
        // Every page change goes through here so that currentIndex stays in step with the flipper.
        flipper.displayedChild = index
        currentIndex = index
    }

    private fun populateToAccountAndNavigateToNextStep(account: DisplayDepositAccount) {
        finalizeDeposit.populateToAccount(account)

        // If the finalize view is not yet fully populated, the parent is asked to capture the
        // check. onCheckCaptured is the public entry that fills in the images and shows the
        // finalize page.
        if (finalizeDeposit.isFullyPopulated) {
            setDisplayedChild(finalizeDepositIndex)
        } else {
            (parentFragment as Callbacks).captureCheck(depositStrategy)
        }
    }

    fun onCheckCaptured() {
        // Both images are produced by the strategy, which keeps capture details specific to each
        // provider.
        val displayFrontCheckImage = depositStrategy.getDisplayCheckImageFor(activity, CheckSide.FRONT)
        val displayBackCheckImage = depositStrategy.getDisplayCheckImageFor(activity, CheckSide.BACK)

        finalizeDeposit.populateFrontImage(displayFrontCheckImage)
        finalizeDeposit.populateBackImage(displayBackCheckImage)

        setDisplayedChild(finalizeDepositIndex)
    }

    private fun showSuccess() {
        val resources = resources
        val configuration = SuccessViewConfiguration(
            resources.getString(R.string.check_submitted),
            resources.getString(R.string.ok)
        )
        success.populate(configuration)
        // The slide-up in-animation stays set on the flipper for any later page change as well.
        flipper.setInAnimation(context, R.anim.slide_in_up)
        setDisplayedChild(successIndex)
    }

    @Subscribe
    fun onSubmitDepositResult(event: SubmitDepositResultEvent) {
        // A result with a different or null operation id is dropped without any change.
        if (isOperation(event.operationId)) {
            processDepositResult(event.result)
        }
    }

    private fun processDepositResult(result: SubmitDepositResult) {
        // The when branches over the result's subtype: Rejected shows the server's reason,
        // GenericError shows a fixed message, and LoginInteractiveFailed goes to the base class
        // handler.
        when (result) {
            is SubmitDepositResult.Rejected -> handleInProcessError(result.reason)
            is SubmitDepositResult.GenericError -> handleInProcessError(getString(R.string.error_processing_deposit))
            is SubmitDepositResult.Success -> handleDepositSuccess()
            is SubmitDepositResult.LoginInteractiveFailed -> handleLoginInteractiveFailed(
                result.institutionName,
                result.message
            )
        }
    }

    private fun handleDepositSuccess() {
        // Order of steps: mark the process complete, show the success page, stop interrupt
        // prompts, remove the progress dialog, notify the parent, then record the successful
        // deposit event.
        setProcessComplete(true)
        showSuccess()
        setPromptInterrupts(false)

        dismissSubmittingDialogIfExists()

        (parentFragment as Callbacks).onDepositAccepted()

        appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_RDC)
    }

    private fun handleInProcessError(errorMessage: String) {
        handleInProcessError(null, errorMessage)
    }

    private fun handleInProcessError(title: String?, errorMessage: String) {
        // The process is marked complete on an error too. A retry undoes this in clearData through
        // setProcessComplete(false).
        setProcessComplete(true)

        dismissSubmittingDialogIfExists()

        // Retry is the positive button and cancel the negative one. They lead to
        // onDialogPositiveClicked and onDialogNegativeClicked with the retry tag.
        val builder = ConfirmationDialogFragment.Builder(errorMessage, R.string.retry)
            .withNegativeResId(R.string.cancel)
            .withOwnedByActivity(false)
        if (title != null) {
            builder.withTitle(title)
        }
        builder.build().show(childFragmentManager, TAG_DEPOSIT_RETRY_ERROR)
    }

    private fun dismissSubmittingDialogIfExists() {
        (childFragmentManager.findFragmentByTag(TAG_SUBMITTING_DEPOSIT) as? ProgressDialogFragment)?.dismiss()
    }

    private fun isOperation(operationId: UUID?): Boolean {
        val currentOpId = this.operationId
        // Returns false when either id is null, so a null id never matches another null.
        return currentOpId != null && operationId != null && currentOpId == operationId
    }

    /**
     * This dialog has only an OK button and uses TAG_DEPOSIT_ERROR, so clicking it does not
     * restart the flow.
     */
    override fun showLoginInteractiveFailed(title: String, message: String) {
        ConfirmationDialogFragment.Builder(message, R.string.ok)
            .withTitle(title)
            .withOwnedByActivity(false)
            .build()
            .show(childFragmentManager, TAG_DEPOSIT_ERROR)
    }

    override fun showLoginInteractiveFailedWithRetry(title: String, message: String) {
        handleInProcessError(title, message)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The accounts are not saved here, because the view model factory reads them from the
        // arguments, which survive recreation.
        outState.putSerializable(KEY_OPERATION_ID, operationId)
        outState.putSerializable(KEY_RDC_PROVIDER, rdcProvider)
        outState.putInt(KEY_CURRENT_INDEX, currentIndex)
    }

    override fun onDialogPositiveClicked(tag: String?) {
        // Only the retry dialog resets the data and returns to the amount page.
        if (tag != null && tag == TAG_DEPOSIT_RETRY_ERROR) {
            clearData()
            setDisplayedChild(depositCheckAmountIndex)
        }
    }

    private fun clearData() {
        // This clears the amount and finalize views and the container details. The account
        // selection view keeps its options.
        setProcessComplete(false)

        depositCheckAmount.clear()
        finalizeDeposit.clear()
        resetContainerDetails()
    }

    override fun onDialogNegativeClicked(tag: String?) {
        // A negative click from any dialog, whatever its tag, cancels the process.
        cancel()
    }

    override fun onDialogClicked(type: DialogButton, dialogTag: String?) {
        // Limits dialog clicks are handled by the view model, which then emits a new view state.
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(dialogTag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun getInterruptNameResId(): Int = interruptNameResId

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun popBackStackImmediate(): Boolean {
        // The isInitialized check covers back presses before onCreateView. On the success page,
        // back closes the flow through the parent and reports that it was consumed.
        return if (this::flipper.isInitialized &&
            flipper.displayedChild == successIndex
        ) {
            (parentFragment as Callbacks).onDepositSuccessViewDismissed()
            true
        } else {
            false
        }
    }

    override fun onPreRemoval() {
        // intentional no-op
    }

    override fun onCancel() {
        // intentional no-op
    }

    /**
     * Interrupt prompts are turned back on at every resume while the fragment is added.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            setPromptInterrupts(true)
        }
        // Paired with unregister in onPause: the deposit's result reaches this fragment while it is shown.
        bus.registerForReplay(this)
    }

    override fun onPause() {
        // Unregistering in onPause means results posted while the fragment is paused do not reach
        // onSubmitDepositResult.
        bus.unregister(this)
        super.onPause()
    }

    /**
     * Maps each RDC provider to its deposit strategy.
     */
    private inner class DepositStrategyVisitor : RdcProvider.Visitor<DepositStrategy<*>> {

        override fun visitDefault(): DepositStrategy<*> = StandardDepositStrategy()

        override fun visitVertifi(): DepositStrategy<*> = VertifiDepositStrategy()

        @Suppress("SpellCheckingInspection")
        override fun visitEnsenta(): DepositStrategy<*> =
            error("Ensenta cannot be configured to run in this deposit process.")
    }
}
