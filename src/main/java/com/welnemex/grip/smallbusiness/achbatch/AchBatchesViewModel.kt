/*
 * Drives the ACH batch flow as one state object held in a LiveData. Every event applies a state
 * update through performUpdate. Network calls run on the IO dispatcher inside viewModelScope and
 * post their outcome back the same way. A successful approval fetches the list again before its
 * success page shows. Each failure stores a retry action and a cancel action, which the error
 * dialog's buttons run later.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.usecase.BatchInitiationError
import com.welnemex.android.ach.legacy.usecase.GetAchBatchResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

/**
 * Approval of the ready ACH batches, shared by the list and the detail screens of one activity:
 * the list loads at once; a batch opened from it is reviewed, given its effective date (and offset
 * account where it takes one) and approved. A failed step offers a retry in a dialog.
 */
class AchBatchesViewModel(
    application: Application,
    private val getAchBatchesUseCase: GetAchBatchesUseCase,
    private val getAchBatchUseCase: GetAchBatchUseCase,
    private val initiateAchBatchUseCase: InitiateAchBatchUseCase,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(application) {

    private val modelState = NonNullMutableLiveData(
        AchBatchesModelState(
            achBatchStep = AchBatchStep.BATCH_LIST,
            showProgress = true,
            renderableAchBatchList = emptyList(),
            effectiveDates = emptyList(),
            renderableAchBatchDetail = null,
            confirmationDialogViewState = null,
            achSuccessState = null,
            shouldFinish = false,
        )
    )

    /**
     * The same LiveData, exposed through an out projection, so screens read it as
     * AchBatchesViewState and cannot set a value.
     */
    val viewState: NonNullMutableLiveData<out AchBatchesViewState> = modelState

    /** What the error dialog's retry and cancel buttons do. */
    private var retryAction: () -> Unit = {}
    /**
     * Both start as no-ops, so until a failure sets them the dialog buttons only hide the dialog.
     * Each failure replaces the pair, and they stay set after use.
     */
    private var cancelAction: () -> Unit = {}

    /**
     * Runs once per view model, and Factory keeps one view model per activity, so recreating the
     * screens of that activity does not fetch the list again.
     */
    init {
        loadAchBatches()
    }

    fun onAchBatchClicked(id: String) {
        loadAchBatch(id)
    }

    fun onResetAmountToZeroClicked(resetAmountToZero: Boolean) =
        performUpdate(AchBatchStateUpdates.updateResetAmountToZero(resetAmountToZero))

    fun onOffsetAccountEditClicked() = performUpdate(AchBatchStateUpdates.showOffsetAccountSelection())

    fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount) =
        performUpdate(AchBatchStateUpdates.selectOffsetAccount(offsetAccount))

    fun onOffsetAccountSelectionCancelled() = performUpdate(AchBatchStateUpdates.dismissOffsetAccountSelection())

    fun onEffectiveDateSelected(effectiveDate: LocalDate) =
        performUpdate(AchBatchStateUpdates.selectEffectiveDate(effectiveDate))

    /**
     * Reached from back presses, from the success page's done button and from a cancelled detail
     * load.
     */
    fun onBackToAchBatchList() = performUpdate(AchBatchStateUpdates.navigateBackToAchBatchList())

    /**
     * Approves the batch on screen with the date, offset account and reset choice made; a batch
     * approved already, or without the choices it needs, is not sent again.
     */
    fun onAchBatchApproveClicked() {
        // No detail means no batch is open, so the click is ignored.
        val detail = modelState.value.renderableAchBatchDetail ?: return
        val effectiveDate = detail.selectedEffectiveDate
        if (!detail.approveButtonEnabled || effectiveDate == null) return
        performUpdate(AchBatchStateUpdates.showApproving())
        // Built from the detail as it is now. The coroutine keeps this snapshot, so changes made
        // during the call do not alter the batch id or the choices sent.
        val request = BatchInitiationRequest(detail.resetAmountToZero, effectiveDate, detail.achOffsetAccount)
        viewModelScope.launch {
            // The call runs on the IO dispatcher. The rest of the coroutine resumes on
            // viewModelScope's main dispatcher, where the LiveData may be set.
            val result = withContext(dispatchers.io) { initiateAchBatchUseCase.run(detail.achBatchDetail.batchId, request) }
            result.fold(
                { error ->
                    retryAction = ::onAchBatchApproveClicked
                    // Cancel only hides the dialog and leaves the batch on screen. Retry reruns
                    // this whole method, so its guards are checked again against the detail shown
                    // at that time.
                    cancelAction = { performUpdate(AchBatchStateUpdates.hideDialog()) }
                    performUpdate(AchBatchStateUpdates.cancelApproving())
                    // Only an Unsuccessful error passes its message; any other error passes null.
                    performUpdate(
                        AchBatchStateUpdates.showApprovalError((error as? BatchInitiationError.Unsuccessful)?.message)
                    )
                },
                { success ->
                    // the approval changed the list: it is loaded again before the success page shows, as the wires' are
                    (withContext(dispatchers.io) { getAchBatchesUseCase.run() } as? GetAchBatchesResult.Success)?.let { loaded ->
                        performUpdate {
                            // Only the list and the dates are replaced. If the reload is not a
                            // Success, the old list stays and the success page still shows.
                            it.copy(
                                renderableAchBatchList = AchBatchStateUpdates.createRenderableAchBatchList(loaded.batches),
                                effectiveDates = loaded.effectiveDates,
                            )
                        }
                    }
                    // orNull turns a missing confirmation number into null, and the success page
                    // then leaves that line out.
                    performUpdate(AchBatchStateUpdates.showApprovalSuccess(success.message, success.confirmationNumber.orNull()))
                },
            )
        }
    }

    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // The dialog is hidden before the action runs, so state that the action sets at
                // once, such as list progress on a retry, is not undone by the hide.
                performUpdate(AchBatchStateUpdates.hideDialog())
                retryAction()
            }
            DialogButton.NEGATIVE -> {
                performUpdate(AchBatchStateUpdates.hideDialog())
                // After a failed list load, cancel finishes the flow. After a failed detail load,
                // it returns to the list. After a failed approval, it only hides the dialog.
                cancelAction()
            }
            DialogButton.NEUTRAL -> Unit
        }
    }

    /**
     * Dismissing the dialog counts as pressing its cancel button.
     */
    fun onDialogCancelled() = onDialogClicked(DialogButton.NEGATIVE)

    private fun loadAchBatches() {
        performUpdate(AchBatchStateUpdates.showListProgress())
        viewModelScope.launch {
            when (val result = withContext(dispatchers.io) { getAchBatchesUseCase.run() }) {
                is GetAchBatchesResult.Success ->
                    performUpdate(AchBatchStateUpdates.showAchBatchList(result.batches, result.effectiveDates))
                GetAchBatchesResult.Error -> {
                    // Retry fetches the list again; cancel ends the flow, since there is no list
                    // to fall back to.
                    retryAction = ::loadAchBatches
                    cancelAction = { performUpdate(AchBatchStateUpdates.finish()) }
                    performUpdate(AchBatchStateUpdates.showLoadBatchListError())
                }
            }
        }
    }

    private fun loadAchBatch(id: String) {
        performUpdate(AchBatchStateUpdates.showDetailProgress())
        viewModelScope.launch {
            // Any result other than Success takes the error path, whatever its kind.
            when (val result = withContext(dispatchers.io) { getAchBatchUseCase.run(id) }) {
                is GetAchBatchResult.Success -> performUpdate(AchBatchStateUpdates.showAchBatchDetail(result.batch))
                else -> {
                    // Retry captures the same id, so the same batch is fetched again; cancel
                    // returns to the list.
                    retryAction = { loadAchBatch(id) }
                    cancelAction = { performUpdate(AchBatchStateUpdates.navigateBackToAchBatchList()) }
                    performUpdate(AchBatchStateUpdates.showLoadBatchDetailError())
                }
            }
        }
    }

    private fun performUpdate(updateAction: (AchBatchesModelState) -> AchBatchesModelState) {
        // Reads the current value, applies the update and stores the result. Every caller here
        // runs on the main thread, so updates apply in call order without overlapping.
        with(modelState) { value = updateAction(value) }
    }

    class Factory(
        private val application: Application,
        private val getAchBatchesUseCase: GetAchBatchesUseCase,
        private val getAchBatchUseCase: GetAchBatchUseCase,
        private val initiateAchBatchUseCase: InitiateAchBatchUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * The view model belongs to the fragment's activity, so the list and the detail screens
         * share it.
         */
        fun create(fragment: Fragment): AchBatchesViewModel =
            ViewModelProvider(
                fragment.requireActivity(),
                viewModelFactory {
                    // Runs only when the activity holds no AchBatchesViewModel yet; later calls
                    // from any fragment of the same activity get the stored one.
                    AchBatchesViewModel(application, getAchBatchesUseCase, getAchBatchUseCase, initiateAchBatchUseCase, dispatchers)
                },
            )[AchBatchesViewModel::class.java]
    }
}
