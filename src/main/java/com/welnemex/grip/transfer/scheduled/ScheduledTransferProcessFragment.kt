/*
 * Runs a scheduled-transfer flow inside a ViewFlipper whose pages are the configuration form,
 * password entry, success and pending, switching between them as ScheduledTransferViewModel emits
 * view states. Form, dialog, success-view and password-view callbacks arrive through the
 * implemented interfaces and are mostly forwarded to the view model, while one-shot view-model
 * events push choices back into the form. Each emitted state first reconciles the frequency,
 * confirmation and progress dialogs, then picks the page. The flags contentEmpty and
 * hasLoadedContent, together with process completion, decide whether leaving prompts an interrupt,
 * whether back closes the flow and whether delete is offered.
 */
package com.welnemex.grip.transfer.scheduled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import arrow.core.Option
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.event.CancelTransferProcessEvent
import com.welnemex.grip.event.ScheduledTransferCreationVo
import com.welnemex.grip.event.ScheduledTransferUpdateVo
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.navigation.TransferNavigation
import com.welnemex.grip.process.BaseProcessFragment
import com.welnemex.grip.transfer.scheduled.ScheduledTransferPage.Configuration
import com.welnemex.grip.transfer.scheduled.ScheduledTransferPage.PasswordEntry
import com.welnemex.grip.transfer.scheduled.ScheduledTransferPage.Pending
import com.welnemex.grip.transfer.scheduled.ScheduledTransferPage.Success
import com.welnemex.grip.transfer.scheduled.TransferAccountSelectionDialogFragment.TransferAccountSelectionType
import com.welnemex.grip.transfer.scheduled.TransferAccountSelectionDialogFragment.TransferAccountSelectionType.Visitor
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Serves as the callbacks target for the form, the selection and picker dialogs, both success
 * views and the password view, so almost every user action passes through here before reaching the
 * view model.
 */
class ScheduledTransferProcessFragment : BaseProcessFragment<Void>(),
        ScheduledTransferView.Callbacks,
        TransferAccountSelectionDialogFragment.Callbacks,
        TransferTypeSelectionDialogFragment.Callbacks,
        TransferDatePickerDialogFragment.Callbacks,
        ScheduledTransferFrequencyDialogFragment.Callbacks,
        ViewStateConfirmationDialogFragment.Callbacks,
        ConfirmationDialogFragment.Callbacks,
        SuccessView.Callbacks,
        HighRiskPasswordView.Callbacks {

    override fun getInterruptNameResId(): Int = R.string.transfer_process


    /**
     * The container must implement this: popBackStackImmediate and onPrimaryButtonClicked cast the
     * container to it unchecked, so a container without it fails with ClassCastException when the
     * flow tries to close.
     */
    interface Callbacks {
        fun onSuccessViewDismissed()
    }

    @Inject
    lateinit var bus: GripBus
    @Inject
    lateinit var viewModelFactory : ScheduledTransferViewModel.Factory
    /**
     * Scoped to this fragment and built lazily by the injected factory on first access, which
     * happens in onViewCreated after injection.
     */
    private val viewModel: ScheduledTransferViewModel by viewModels { viewModelFactory.create() }

    private lateinit var flipper: ViewFlipper
    private lateinit var transferView: ScheduledTransferView
    private lateinit var success: SuccessView
    private lateinit var pending: SuccessView
    private lateinit var passwordEntry: HighRiskPasswordView

    /**
     * Flipper child positions captured once in onCreateView; every page switch uses these, so the
     * layout's child order never matters elsewhere. They stay 0 until the init methods run.
     */
    private var configurationIndex = 0
    private var successIndex = 0
    private var pendingIndex = 0
    private var passwordEntryIndex = 0

    /**
     * Set to true once the form reports an empty configuration and never cleared in this class, so
     * an emptied flow keeps closing on back.
     */
    private var contentEmpty = false
    /**
     * True only between a successful load and a later empty report; it gates whether the form's
     * editability is consulted at all.
     */
    private var hasLoadedContent = false

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_scheduled_transfer_process, container, false)

        flipper = view.findViewById(R.id.transfer_process_flipper)
        initializeTransferConfigurationView(view)
        initializeSuccessViews(view)
        initializeHighRiskViews(view)

        // requireArguments throws if the fragment was created without newInstance, which is the
        // only place the entry point is stored.
        transferView.setEntryPoint(requireArguments().getParcelable<TransferEntryPoint>(KEY_TRANSFER_ENTRY_POINT))

        return view
    }

    private fun setDisplayedChild(index: Int) {
        // Skips the assignment when the page is already showing, so re-rendering the same page on
        // each state emission does not replay the flipper's in-animation.
        if (flipper.displayedChild != index) {
            flipper.displayedChild = index
        }
    }

    private fun initializeTransferConfigurationView(view: View) {
        transferView = view.findViewById(R.id.transfer)
        transferView.setCallbacks(this)

        val configurationView: View = view.findViewById(R.id.transfer_configuration_parent)
        // The flipper's child is the wrapper parent, not the ScheduledTransferView itself, so its
        // index is looked up from the parent view.
        configurationIndex = flipper.indexOfChild(configurationView)
    }

    private fun initializeSuccessViews(view: View) {
        success = view.findViewById(R.id.success)
        success.setCallbacks(this)
        successIndex = flipper.indexOfChild(success)

        pending = view.findViewById(R.id.pending)
        pending.setCallbacks(this)
        pendingIndex = flipper.indexOfChild(pending)
        // The pending page is filled once here with fixed text, unlike the success page, which is
        // repopulated from every Success state in render.
        val pendingViewConfiguration = SuccessViewConfiguration.Builder(getString(R.string.transfer_pending), getString(R.string.ok))
                .withPrimaryMessage(getString(R.string.pending_transfer_result_message)).build()
        pending.populate(pendingViewConfiguration)
    }

    private fun initializeHighRiskViews(view: View) {
        passwordEntry = view.findViewById(R.id.password_entry)
        passwordEntry.setCallbacks(this)
        val passwordEntryView: View = view.findViewById(R.id.password_entry_parent)
        // As with the configuration page, the flipper holds the wrapper parent rather than the
        // password view itself.
        passwordEntryIndex = flipper.indexOfChild(passwordEntryView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Every state emission re-renders dialogs and page; the view lifecycle stops delivery
            // once the view is destroyed.
            viewState.observe(viewLifecycleOwner) {
                render(it)
            }
            updateToNewFrequency.observe(viewLifecycleOwner) {
                // A null frequency is ignored; otherwise the chosen frequency is pushed into the
                // form.
                it?.let { transferView.selectFrequency(it) }
            }
            selectSubmit.observe(viewLifecycleOwner) { transferView.selectSubmit() }
            // Like the other observers, these two are bound to the view's lifecycle.
            selectFromAccount.observe(viewLifecycleOwner) {
                // Reuses the same handler the form calls, taking the account list, current
                // selection and institution from transferView.
                it?.let { onFromAccountSelected(transferView.availableFromAccounts, it, transferView.primaryInstitutionId) }
            }
            selectToAccount.observe(viewLifecycleOwner) {
                it?.let { onToAccountSelected(transferView.availableToAccounts, it, transferView.primaryInstitutionId) }
            }
            resetEditingState.observe(viewLifecycleOwner) {
                // Resetting to an empty entry point clears what the form was editing.
                transferView.setEntryPoint(TransferEntryPoint.fromNothing())
            }
            cancelProcess.observe(viewLifecycleOwner) { cancel() }
            stopProcess.observe(viewLifecycleOwner) { stop() }
            // The hosting activity and context must implement these navigation interfaces; the
            // casts are unchecked.
            startAConversation.observe(viewLifecycleOwner) { (activity as MessageNavigation).startNewConversation() }
            showInstitutionContact.observe(viewLifecycleOwner) { (context as InstitutionNavigation).showInstitutionSupport() }
            setProcessComplete.observe(viewLifecycleOwner) {
                // Qualified with the fragment label because inside with(viewModel) the bare name
                // setProcessComplete refers to the view model's own member.
                if (it != null) this@ScheduledTransferProcessFragment.setProcessComplete(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enables onCreateOptionsMenu so the delete item can be shown.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // The title and interrupt prompt are refreshed on every resume, but only while attached to
        // an activity.
        if (isAdded) {
            updateContainerDetails(R.string.transfer)
            updateInterruptPrompt()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.scheduled_transfer, menu)
        val deleteItem = menu.findItem(R.id.delete)
        // Delete appears only for a deletable transfer that has not reached the success page;
        // onTransferConfigurationLoaded and setProcessComplete invalidate the menu so this is
        // re-evaluated.
        deleteItem.isVisible = transferView.isTransferDeletable && !isTransferComplete()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            // Delete goes through the form, which calls back onDeleteTransfer with the Transfer it
            // holds.
            transferView.selectDelete()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCancel() {
        // Cancellation is announced on the bus rather than handled here.
        bus.post(CancelTransferProcessEvent())
    }

    override fun popBackStackImmediate(): Boolean {
        // Back closes the whole flow when there is nothing to edit: empty content, a loaded
        // read-only transfer, or a completed one. Returning true consumes the back press; false
        // leaves it to the base class.
        if (contentEmpty || !isTransferEditable || isTransferComplete()) {
            (container as Callbacks).onSuccessViewDismissed()
            return true
        }

        return false
    }

    override fun onFromAccountSelected(
            availableFromAccounts: List<AdaptedDisplayFromAccount>,
            currentFromAccount: Option<TransferAccountId>,
            primaryInstitutionId: InstitutionId
    ) {
        // The list is copied into an ArrayList for newInstance, and an empty Option becomes null,
        // meaning no current selection.
        TransferAccountSelectionDialogFragment.newInstance(
            TransferAccountSelectionType.FROM,
            ArrayList(availableFromAccounts),
            currentFromAccount.orNull(),
            primaryInstitutionId
        ).show(childFragmentManager, TAG_FROM_ACCOUNT_SELECTION)
    }
    override fun onToAccountSelected(
            availableToAccounts: List<AdaptedDisplayToAccount>,
            currentToAccount: Option<TransferAccountId>,
            primaryInstitutionId: InstitutionId
    ) {
        TransferAccountSelectionDialogFragment.newInstance(
            TransferAccountSelectionType.TO,
            ArrayList(availableToAccounts),
            currentToAccount.orNull(),
            primaryInstitutionId
        ).show(childFragmentManager, TAG_TO_ACCOUNT_SELECTION)
    }

    override fun onTypeEditRequested(currentType: TransferType, availableTypes: List<TransferType>) {
        TransferTypeSelectionDialogFragment.newInstance(currentType, availableTypes)
                .show(childFragmentManager, TAG_TYPE_SELECTION)
    }

    override fun onDateEditRequested(currentDate: Option<Date>) {
        // The date is read in UTC before it is handed to the picker
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val jodaDate = currentDate.map { date ->
            calendar.time = date
            // fromCalendarFields reads the day from the UTC calendar, so an instant just after
            // midnight UTC yields that UTC day even where the device clock still shows the
            // previous evening.
            LocalDate.fromCalendarFields(calendar)
        }

        // A null date opens the picker with no preselected day.
        TransferDatePickerDialogFragment.newInstance(jodaDate.orNull())
                .show(childFragmentManager, TAG_DATE_SELECTION)
    }

    override fun onFrequencyEditRequested(currentFrequency: TransferFrequency) {
        // Unlike the other pickers, frequency is not opened here; the view model emits a
        // frequencySelectionViewState that renderFrequencyDialog turns into the dialog.
        viewModel.onFrequencySelectionRequested(currentFrequency)
    }

    override fun onSubmitTransfer(creationData: ScheduledTransferCreationVo) {
        // Creation carries the form's confirmation disclaimer, whereas update and delete carry
        // whether the transfer is external.
        viewModel.onSubmitTransferCreationClicked(
            creationData.transfer,
            transferView.confirmationDisclaimer
        )
    }

    override fun onSubmitTransfer(updateData: ScheduledTransferUpdateVo) {
        viewModel.onSubmitTransferUpdateClicked(
            updateData.transfer,
            transferView.isTransferExternal
        )
    }

    override fun onDeleteTransfer(transfer: Transfer) {
        // The recurring flag is taken from the transfer's own frequency.
        viewModel.onTransferDeleteClicked(transfer, transferView.isTransferExternal, transfer.frequency.isRecurring)
    }

    override fun onFromTransferAccountDeselected() {
        viewModel.onFromAccountDeselected()
    }

    override fun showLoginInteractiveFailed(title: String, message: String) { }

    override fun showLoginInteractiveFailedWithRetry(title: String,  message: String) { }

    override fun onTransferDeactivated() {
        viewModel.onTransferDeactivated()
    }

    override fun isTransferComplete(): Boolean {
        // Only the success page counts as complete; a completed process resting on the pending
        // page does not, so back and the delete item behave as if still in progress there.
        return isProcessComplete() && flipper.displayedChild == successIndex
    }

    override fun onScheduledTransfersDisabled() {
        // The flow is cancelled before the toast, so the message shows as the user leaves the
        // form.
        cancel()
        Toast.makeText(context, R.string.transfers_are_no_longer_available, Toast.LENGTH_LONG)
                .show()
    }

    override fun onPayoffDisclaimerInfoClicked() {
        // The payoff disclaimer is a local, cancelable, close-only dialog and does not involve the
        // view model.
        ConfirmationDialogFragment.Builder(
            R.string.payoff_balance_disclaimer_message,
            R.string.close
        )
                .setCancelable(true)
                .build()
                .show(childFragmentManager, TAG_PAYOFF_DISCLAIMER)
    }

    override fun onFromAccountLimitWarningClicked(message: StringProvider) {
        viewModel.onMonthlyLimitInfoClicked(message)
    }

    /**
     * Rebuilds the menu so the delete item's visibility reflects the loaded transfer.
     * requireActivity() would throw while detached, hence the isAdded guard.
     */
    override fun onTransferConfigurationLoaded() {
        if(isAdded) requireActivity().supportInvalidateOptionsMenu()
        // From here on isTransferEditable follows the form instead of defaulting to true.
        hasLoadedContent = true
        updateInterruptPrompt()
    }

    /**
     * True until content has loaded, then mirrors the form. Before load: hasLoadedContent false
     * gives true; after loading a read-only transfer: true and not editable gives false.
     */
    private val isTransferEditable: Boolean get() = !(hasLoadedContent && !transferView.isTransferEditable)

    /**
     * Unlike isTransferEditable, this reads the form directly without waiting for a load.
     */
    override fun isReadOnlyTransfer(): Boolean = !transferView.isTransferEditable

    override fun onTransferConfigurationEmpty() {
        // An empty report after a successful load means a reload lost its valid accounts, so the
        // view model is told and the loaded flag cleared; an empty first load skips that notice.
        if (hasLoadedContent) {
            onNoValidAccountsOnReload()
            hasLoadedContent = false
        }
        contentEmpty = true
        updateInterruptPrompt()
    }

    override fun submitPassword() {
        viewModel.onPasswordSubmitted()
    }

    override fun passwordTextChanged(password: String) {
        viewModel.onPasswordUpdate(password)
    }

    override fun onDoneClicked() {
        viewModel.onPasswordDoneClicked()
    }

    private fun updateInterruptPrompt() {
        // Leaving prompts only while there is content, it is editable and the process has not
        // completed.
        setPromptInterrupts(!contentEmpty && isTransferEditable && !isProcessComplete())
    }

    override fun setProcessComplete(processComplete: Boolean) {
        super.setProcessComplete(processComplete)
        // requireActivity throws if detached; this runs from a view-lifecycle observer or the base
        // class, so the view is expected to be attached.
        requireActivity().supportInvalidateOptionsMenu()
        // A finished process no longer asks for confirmation before leaving.
        setPromptInterrupts(!processComplete)
    }

    override fun onAccountSelected(accountType: TransferAccountSelectionType?, accountId: TransferAccountId) {
        // A null selection type is ignored; the visitor routes the id to the matching form slot
        // and dismisses only that side's dialog by its tag.
        accountType?.accept(object : Visitor<Unit> {
            override fun visitFrom() {
                transferView.selectFromAccount(accountId)
                dismissFromTransferAccountSelectionDialog()
            }

            override fun visitTo() {
                transferView.selectToAccount(accountId)
                dismissToTransferAccountSelectionDialog()
            }
        })
    }

    override fun onDialogNegativeClicked(tag: String?) {}
    override fun onDialogPositiveClicked(tag: String?) {}
    override fun onPreRemoval() {}
    override fun onSecondaryButtonClicked() {}
    override fun onLimitInfoClicked(message: StringProvider) {
        viewModel.onMonthlyLimitInfoClicked(message)
    }

    override fun onDateSelected(date: LocalDate) {
        // The picker's LocalDate is converted back to a Date for the form.
        transferView.selectDate(date.toDate())
    }

    override fun onTypeSelected(transferType: TransferType) {
        transferView.selectType(transferType)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The tag is ignored because the view model owns the single view-state confirmation
        // dialog.
        viewModel.onDialogClicked(type)
    }

    override fun onPrimaryButtonClicked() {
        (container as Callbacks).onSuccessViewDismissed()
    }

    override fun onMakeExternalTransfer() {
        (context as TransferNavigation).startTransferAccountSetup()
    }

    override fun onOpenAnotherAccount() {
        (context as InstitutionNavigation).showInstitutionSupport()
    }

    override fun onDialogCancelled() {
        // Both cancel overloads lead to the same view-model call, whatever dialog tag is passed.
        viewModel.onDialogCancelled()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogBackPressed() {
        viewModel.onDialogBackPressed()
    }

    override fun onFrequencySelected(frequency: DisplayFrequency) {
        // Frequency dialog events only reach the view model; the resulting state re-renders the
        // dialog and updateToNewFrequency pushes the final choice into the form.
        viewModel.onFrequencySelected(frequency)
    }

    override fun onTwiceAMonth1stAnd15thSelected() {
        viewModel.onTwiceAMonth1stAnd15thSelected()
    }

    override fun onTwiceAMonth15thAndLastDaySelected() {
        viewModel.onTwiceAMonth15thAndLastDaySelected()
    }

    override fun onTwiceAMonthOtherSelected() {
        viewModel.onTwiceAMonthOtherSelected()
    }

    override fun onTwiceAMonthDaySelected(day: Int) {
        viewModel.onTwiceAMonthDaySelected(day)
    }

    override fun onTwiceAMonthConfirmed() {
        viewModel.onTwiceAMonthConfirmed()
    }

    private fun render(viewState: ScheduledTransferViewState) {
        // Dialogs are reconciled on every state before the page changes, so a state without a
        // dialog dismisses any left open.
        renderFrequencyDialog(viewState.frequencySelectionViewState)
        renderConfirmationDialog(this, viewState.dialogViewState, TAG_CONFIRMATION_DIALOG)
        renderProgressDialog(viewState)

        // The configuration page returns by sliding the old page out downward with no
        // in-animation; every other page slides in upward with no out-animation.
        when (val page = viewState.page) {
            is Configuration -> animateDisplayedChild(configurationIndex)
                { it.setOutAnimation(context, R.anim.slide_out_down)
                    it.inAnimation = null }
            is PasswordEntry -> {
                // The password page is re-rendered from every PasswordEntry state, including
                // progress and inline error.
                passwordEntry.render(
                    page.viewState.password,
                    page.viewState.username,
                    page.viewState.isValidToSubmit,
                    page.viewState.showingProgress,
                    page.viewState.inlineError
                )
                animateDisplayedChild(passwordEntryIndex)
                    { it.outAnimation = null
                    it.setInAnimation(context, R.anim.slide_in_up) }
            }
            is Success -> {
                with(page.viewState) {
                    // The success page is rebuilt on each Success state; missing messages become
                    // empty strings.
                    success.populate(
                        SuccessViewConfiguration.Builder(
                            title.provideString(requireContext()),
                            primaryButtonText.provideString(requireContext())
                        )
                            .withPrimaryMessage(primaryMessage?.provideString(requireContext()) ?: "")
                            .withSecondaryMessage(secondaryMessage?.provideString(requireContext()) ?: "")
                            .build()
                    )
                }
                animateDisplayedChild(successIndex)
                    { it.outAnimation = null
                        it.setInAnimation(context, R.anim.slide_in_up) }
            }
            is Pending -> {
                animateDisplayedChild(pendingIndex)
                    { it.outAnimation = null
                        it.setInAnimation(context, R.anim.slide_in_up) }
            }
        }
    }

    private fun animateDisplayedChild(index: Int, animator: (ViewFlipper) -> Unit) {
        // The animator runs before the switch so the flipper uses the new animations for this
        // transition.
        flipper.apply(animator)
        setDisplayedChild(index)
    }

    private fun renderFrequencyDialog(viewState: FrequencySelectionViewState?) {
       // An existing dialog is found by tag, so repeated states update one instance instead of
       // stacking new ones.
       val dialog = childFragmentManager.findFragmentByTag(TAG_FREQUENCY_SELECTION)
           as ScheduledTransferFrequencyDialogFragment?

        when (viewState) {
            // A null state closes the dialog; otherwise the existing one is reused or a new one
            // shown, and either way rendered.
            null -> dialog?.dismiss()
            else -> {
                val dialogFragment = dialog ?: ScheduledTransferFrequencyDialogFragment.newInstance().also {
                    it.show(childFragmentManager, TAG_FREQUENCY_SELECTION) }
                dialogFragment.render(viewState)
            }
        }
    }

    private fun renderProgressDialog(viewState: ScheduledTransferViewState) {
        val dialog = childFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG) as? ProgressDialogFragment
        val message = viewState.progressMessage?.provideString(requireContext())
        when {
            // A null message dismisses, an existing dialog just gets the new text, and otherwise a
            // new progress dialog is shown.
            message == null -> dialog?.dismiss()
            dialog != null -> dialog.message = message
            else -> ProgressDialogFragment.newInstance(message).show(childFragmentManager, TAG_PROGRESS_DIALOG)
        }
    }

    private fun onNoValidAccountsOnReload() {
        viewModel.onNoLongerEnoughValidAccounts()
    }

    private fun dismissToTransferAccountSelectionDialog() =
            dismissDialogFragment(TAG_TO_ACCOUNT_SELECTION)

    private fun dismissFromTransferAccountSelectionDialog() =
            dismissDialogFragment(TAG_FROM_ACCOUNT_SELECTION)

    private fun dismissDialogFragment(tag: String) {
        // A missing fragment yields null and nothing is dismissed.
        val dialogFragment = childFragmentManager.findFragmentByTag(tag) as DialogFragment?
        dialogFragment?.dismiss()
    }

    companion object {
        /**
         * The tags name children in childFragmentManager so render and the dismiss helpers can
         * find dialogs already showing.
         */
        private const val KEY_TRANSFER_ENTRY_POINT = "transferEntryPoint"
        private const val TAG_FROM_ACCOUNT_SELECTION = "fromAccountSelection"
        private const val TAG_TO_ACCOUNT_SELECTION = "toAccountSelection"
        private const val TAG_TYPE_SELECTION = "typeSelection"
        private const val TAG_DATE_SELECTION = "dateSelection"
        private const val TAG_FREQUENCY_SELECTION = "frequencySelection"
        private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"
        private const val TAG_PROGRESS_DIALOG = "tagProgressDialog"
        private const val TAG_PAYOFF_DISCLAIMER = "tagPayoffDisclaimer"

        /**
         * The entry point travels in the arguments bundle and is read back in onCreateView.
         */
        @JvmStatic
        fun newInstance(entryPoint: TransferEntryPoint): ScheduledTransferProcessFragment = ScheduledTransferProcessFragment()
                .apply { arguments = Bundle().apply { putParcelable(KEY_TRANSFER_ENTRY_POINT, entryPoint) } }
    }
}
