/*
 * Drives an immediate transfer by reacting to bus events and showing one Compose page for each
 * Step. onStart asks the transfer model to start the task, and the AggTransferStarted event
 * supplies the task id. Each later event for that id replaces the step with the accounts, classes
 * or review it carries. Every choice goes through send, which shows the loader, calls a use case
 * with the task id and turns an error into the failure page. A successful confirmation syncs,
 * counts a successful transfer, marks the process complete and shows the success page.
 */
package com.welnemex.grip.transfer.interactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.squareup.otto.Subscribe
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.android.aggtransfer.usecase.AggTransferStarted
import com.welnemex.android.aggtransfer.usecase.InitiateAggTransferResult
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.compose.LoadingView
import com.welnemex.android.common.ui.compose.Success
import com.welnemex.android.common.ui.compose.WelnemexOutlinedTextField
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.task.model.AvailableFromTransferAccountsReceivedEvent
import com.welnemex.android.task.model.AvailableToTransferAccountsReceivedEvent
import com.welnemex.android.task.model.ReviewAccountToAccountTransferEvent
import com.welnemex.android.task.model.TransferClassesReceivedEvent
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.process.BaseProcessFragment
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

/**
 * An immediate transfer, run as a server task: the task offers the accounts to move money from,
 * then the accounts it may go to, possibly when it is carried out, and finally the transfer to
 * confirm. Each choice is sent to the task through the session's transfer use cases.
 */
class InteractiveTransferProcessFragment : BaseProcessFragment<Void>() {

    /**
     * Implemented by the fragment's container; when the container is of another type, OK and back
     * have nothing to call.
     */
    interface Callbacks {
        fun getBus(): GripBus
        fun onSuccessViewDismissed()
    }

    /**
     * Asked to sync once a transfer is confirmed.
     */
    @Inject
    lateinit var mSyncUtil: SyncUtil

    /**
     * Counts SUCCESSFUL_TRANSFER once for each confirmed transfer.
     */
    @Inject
    lateinit var mAppEventManager: AppEventManager

    /**
     * The page to show. Loading covers the wait for the first event and also each wait after a
     * choice is sent.
     */
    private sealed class Step {
        object Loading : Step()
        data class From(val accounts: List<InteractiveTransferAccountVo>) : Step()
        data class To(val accounts: List<InteractiveTransferAccountVo>) : Step()
        data class Timing(val classes: List<TransferClass>) : Step()
        data class Review(val review: ReviewAccountToAccountTransferEvent) : Step()
        object Done : Step()
        object Failed : Step()
    }

    /**
     * Compose state, so each assignment redraws TransferStep; it is set by the bus handlers, by
     * onStart and by send.
     */
    private var step by mutableStateOf<Step>(Step.Loading)
    /**
     * Null until AggTransferStarted arrives; send returns at once while it is null.
     */
    private var taskId: TaskId? = null
    /**
     * Read from the application component on each use rather than injected.
     */
    private val transferModel get() = GripApplication.injectableComponent.transferModel

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { TransferStep() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered from onCreate to onDestroy, so events still arrive while it
        // is stopped. A step set in that time is kept in the field and shown when the page is
        // drawn again.
        mBus.register(this)
    }

    override fun onStart() {
        super.onStart()
        // Once an id is known or a page past Loading is showing, a later onStart starts nothing
        // new.
        if (taskId == null && step == Step.Loading) {
            lifecycleScope.launch {
                // Only FAILED_TO_INITIATE is handled here; any other result leaves the loader up
                // until the task's events arrive.
                if (transferModel.initiateAggTransferUseCase(Unit) == InitiateAggTransferResult.FAILED_TO_INITIATE) step = Step.Failed
            }
        }
    }

    override fun onDestroy() {
        mBus.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateContainerDetails(R.string.transfer)
    }

    @Subscribe
    fun onTaskStarted(event: AggTransferStarted) {
        // Records the id; from then on only events that carry this id change the page.
        taskId = event.taskId
    }

    @Subscribe
    fun onFromAccounts(event: AvailableFromTransferAccountsReceivedEvent) {
        // Events for another task are dropped. The list is stored whole and is filtered for
        // canTransferFrom only when it is drawn.
        if (event.taskId == taskId?.id) step = Step.From(event.data)
    }

    @Subscribe
    fun onToAccounts(event: AvailableToTransferAccountsReceivedEvent) {
        // These accounts are shown unfiltered, under the amount and memo fields.
        if (event.taskId == taskId?.id) step = Step.To(event.data)
    }

    @Subscribe
    fun onClasses(event: TransferClassesReceivedEvent) {
        // Each class is shown as a row labelled with its apiValue.
        if (event.taskId == taskId?.id) step = Step.Timing(event.classes)
    }

    @Subscribe
    fun onReview(event: ReviewAccountToAccountTransferEvent) {
        // The event itself is kept, because the review page reads the amount and both account
        // names from it.
        if (event.taskId == taskId?.id) step = Step.Review(event)
    }

    /** Sends one choice to the task; a refused step ends the process with the failure page. */
    private fun send(request: suspend (TaskId) -> TaskResult, onSuccess: () -> Unit = {}) {
        // Without a task id nothing is sent and the page stays as it is.
        val id = taskId ?: return
        // The loader replaces the page before the request runs, so there are no buttons left for a
        // second tap while it is in flight.
        step = Step.Loading
        lifecycleScope.launch {
            // On success the loader stays up until the task's next event, unless onSuccess sets a
            // step; only onConfirmed passes one.
            when (request(id)) {
                is TaskResult.Success -> onSuccess()
                is TaskResult.Error -> step = Step.Failed
            }
        }
    }

    private fun onFromSelected(account: InteractiveTransferAccountVo) = send({
        // The selected account's id is wrapped as a TransferAccountId for the task.
        transferModel.selectFromTransferAccountUseCase(SelectFromTransferAccountUseCase.Params(it, TransferAccountId(account.id)))
    })

    /**
     * Called only with a positive amount and with a memo that is null when blank, because
     * ToAccountForm checks both first.
     */
    private fun onToSelected(account: InteractiveTransferAccountVo, amount: BigDecimal, memo: String?) = send({
        transferModel.selectToTransferInformationUseCase(
            SelectToTransferInformationUseCase.Params(it, TransferAccountId(account.id), amount, memo)
        )
    })

    private fun onClassSelected(transferClass: TransferClass) = send({
        transferModel.selectTransferClassUseCase(SelectTransferClassUseCase.Params(it, transferClass))
    })

    /**
     * Runs only after a successful confirm, in this order: sync, count the event, mark the process
     * complete, then show the success page.
     */
    private fun onConfirmed() = send({ transferModel.confirmAccountToAccountTransferUseCase(it) }) {
        mSyncUtil.sync()
        mAppEventManager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER)
        setProcessComplete(true)
        step = Step.Done
    }

    @Composable
    private fun TransferStep() {
        // Read once into a local so the smart casts in the when below all work on the same value.
        val current = step
        // The success page replaces the whole column, so the Step.Done branch below draws nothing.
        if (current == Step.Done) {
            Success(isPending = false, title = stringResource(R.string.transfer_complete),
                primaryButton = stringResource(R.string.ok) to { (container as? Callbacks)?.onSuccessViewDismissed() })
            return
        }
        Column(
            Modifier
                .fillMaxSize()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            when (current) {
                Step.Loading -> LoadingView(fillMaxSize = false)
                is Step.From -> AccountList(R.string.transfer_from, current.accounts.filter { it.canTransferFrom }, ::onFromSelected)
                is Step.To -> ToAccountForm(current.accounts)
                is Step.Timing -> current.classes.forEach { transferClass ->
                    Row(transferClass.apiValue) { onClassSelected(transferClass) }
                }
                is Step.Review -> {
                    Title(R.string.review_transfer)
                    // The amount uses toPlainString, so a value such as 1E+2 shows as 100 rather
                    // than in exponent form.
                    Text(stringResource(R.string.transfer_review_summary, current.review.amount.toPlainString(),
                        current.review.fromTransferAccount.name, current.review.toTransferAccount.name),
                        Modifier.padding(vertical = 16.dp), color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                        fontSize = WelnemexMobileTheme.fontSizes.large16Sp)
                    WelnemexPrimaryButton(stringResource(R.string.confirm), WelnemexPrimaryButtonState.ENABLED, ::onConfirmed, Modifier.fillMaxWidth())
                }
                Step.Done -> Unit
                // The failure page's OK calls the same dismiss callback as the success page does.
                Step.Failed -> Finished(R.string.oops_something_went_wrong_please_try_again_later)
            }
        }
    }

    @Composable
    private fun AccountList(title: Int, accounts: List<InteractiveTransferAccountVo>, onSelected: (InteractiveTransferAccountVo) -> Unit) {
        Title(title)
        // Each row reads the name then the numbers, joined by one space, and any null part is left
        // out; for example, Checking and 1234 give "Checking 1234".
        accounts.forEach { account -> Row(listOfNotNull(account.name, account.numbers).joinToString(" ")) { onSelected(account) } }
    }

    @Composable
    private fun ToAccountForm(accounts: List<InteractiveTransferAccountVo>) {
        // Kept with remember, so typed text survives redraws but is lost once this form leaves the
        // page, such as after a send.
        var amount by remember { mutableStateOf("") }
        var memo by remember { mutableStateOf("") }
        WelnemexOutlinedTextField(amount, { amount = it }, Modifier.fillMaxWidth(), label = stringResource(R.string.amount))
        WelnemexOutlinedTextField(memo, { memo = it }, Modifier.fillMaxWidth(), label = stringResource(R.string.memo))
        // Only a positive number counts: "12.50" gives 12.50, while "0", "-5" or "abc" give null,
        // and a tap on an account then does nothing.
        val value = amount.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        // Uses the same rows as the from list, but a tap sends the amount and memo along with the
        // account.
        AccountList(R.string.transfer_to, accounts) { account ->
            if (value != null) onToSelected(account, value, memo.ifBlank { null })
        }
    }

    @Composable
    private fun Title(title: Int) {
        Text(stringResource(title), color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp)
    }

    @Composable
    private fun Row(text: String, onClick: () -> Unit) {
        // A full-width tappable row with a divider drawn under it.
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 12.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        )
        Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
    }

    @Composable
    private fun Finished(message: Int) {
        // The message, followed by an OK button that dismisses through the container's callbacks.
        Text(stringResource(message), Modifier.padding(bottom = 16.dp), color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp)
        WelnemexPrimaryButton(stringResource(R.string.ok), WelnemexPrimaryButtonState.ENABLED,
            { (container as? Callbacks)?.onSuccessViewDismissed() }, Modifier.fillMaxWidth())
    }

    /**
     * These process hooks have nothing to do in this fragment.
     */
    override fun onPreRemoval() = Unit

    override fun showLoginInteractiveFailed(title: String, message: String) = Unit

    override fun showLoginInteractiveFailedWithRetry(title: String, message: String) = Unit

    override fun getInterruptNameResId(): Int = R.string.transfer_process

    override fun onCancel() = Unit

    /** A finished or failed transfer has nothing to lose, so back closes it at once. */
    override fun popBackStackImmediate(): Boolean {
        // Returns true even when the container has no callbacks, so back is consumed either way;
        // on any other step it returns false.
        if (step == Step.Done || step == Step.Failed) {
            (container as? Callbacks)?.onSuccessViewDismissed()
            return true
        }
        return false
    }

    companion object {
        /**
         * No arguments are passed, so each instance starts at Loading with no task.
         */
        @JvmStatic
        fun newInstance(): InteractiveTransferProcessFragment = InteractiveTransferProcessFragment()
    }
}
