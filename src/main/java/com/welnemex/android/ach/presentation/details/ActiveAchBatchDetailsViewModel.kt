/*
 * Builds and maintains the screen state for one active ACH batch's details. The batch is fixed at
 * construction, so its name, status, company data and formatted credit and debit totals are set
 * once and never change. Later changes come from two sources: an entitlements flow that sets the
 * initiate button's visibility and can trigger removal of the details, and an asynchronous
 * recipient-count lookup that can be retried. The navigation actions read the latest stored count
 * and pass it on with the batch.
 */
package com.welnemex.android.ach.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActiveAchBatchDetailsViewModel(
    private val batch: ActiveAchBatch,
    observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    private val getActiveBatchRecipientCountUseCase: GetActiveBatchRecipientCountUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    val navigation = NavigationLiveEvent()
    val removeDetails = SingleLiveEvent<Unit>()

    /**
     * A null totalRecipientState means the count is still loading, and the initiate button stays
     * hidden until entitlements arrive.
     */
    val viewState = NonNullMutableLiveData(
        ActiveAchBatchDetailsViewState(
            batchName = batch.batchName,
            status = batch.status,
            batchCreditAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalCredits),
            batchDebitAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalDebits),
            achCompany = batch.achCompanyName,
            companyId = batch.achCompanyId,
            secCode = batch.secCode,
            description = batch.entryDescription,
            discretionary = batch.discretionaryData,
            totalRecipientState = null,
            isNotBalanced = batch.isNotBalanced(),
            initiateButtonVisible = false,
        )
    )

    init {
        // Null emissions are dropped, so the button keeps its hidden default until the first
        // non-null entitlements value arrives.
        observeAchEntitlementsUseCase
            .observe()
            .filterNotNull()
            .observeWithViewModel(this, dispatchers) { entitlements ->
                viewState.applyUpdate {
                    copy(
                        initiateButtonVisible = entitlements.initiateEnabled && batch.status == ActiveAchBatchStatus.Ready
                    )
                }

                // This fires on every emission that lacks the view permission, not only the first
                // one.
                if (!entitlements.viewBatchDetailsEnabled) {
                    removeDetails.call()
                }
            }

        loadRecipientCount()
    }

    /** Loads the recipient count again after it failed; the row shows loading meanwhile. */
    fun onTryAgainClicked() {
        viewState.applyUpdate { copy(totalRecipientState = null) }
        loadRecipientCount()
    }

    private fun loadRecipientCount() {
        viewModelScope.launch {
            // The lookup runs on the io dispatcher, and the returned result is stored as it is,
            // whether it is Success or another Result case.
            val totalRecipients =
                withContext(dispatchers.io) { getActiveBatchRecipientCountUseCase.run(batch.achBatchId) }
            viewState.applyUpdate {
                copy(
                    totalRecipientState = totalRecipients
                )
            }
        }
    }

    fun onActiveRecipientsSelected() {
        // A count that is not a Success result, because it is still loading or has failed, is sent
        // to the recipients screen as 0.
        val recipientCount = viewState.value.totalRecipientState as? GetActiveBatchRecipientCountUseCase.Result.Success
        navigation.navigate(
            toDestination = AchDestinations.Ach.ActiveAchBatchDetails.toRecipients,
            args = AchDestinations.Ach.ActiveAchBatchRecipients.Args(
                batch = batch,
                recipientCount = recipientCount?.totalRecipients ?: 0
            )
        )
    }

    fun onInitiateSelected() {
        // Unlike the recipients path, a missing or failed count is passed on as null rather than
        // 0.
        val recipientCount = viewState.value.totalRecipientState as? GetActiveBatchRecipientCountUseCase.Result.Success
        navigation.navigate(
            toDestination = AchDestinations.Ach.ActiveAchBatchDetails.toInitiateBatch,
            args = AchDestinations.Ach.InitiateAchBatchFlow.Args(
                batch = batch,
                recipientCount = recipientCount?.totalRecipients
            )
        )
    }
}

private fun ActiveAchBatch.isNotBalanced(): Boolean {
    // Balanced status applies only to Ready or Pending_Approval batches of Balance companies. For
    // example, a Ready Balance batch with debits of 100 and credits of 90 counts as not balanced,
    // while equal totals do not.
    return status in setOf(ActiveAchBatchStatus.Ready, ActiveAchBatchStatus.Pending_Approval) &&
        companyType == AchCompanyType.Balance && totalDebits != totalCredits
}
