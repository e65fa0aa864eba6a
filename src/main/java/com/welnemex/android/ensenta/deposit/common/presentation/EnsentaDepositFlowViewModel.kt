package com.welnemex.android.ensenta.deposit.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.DeleteBatchItemResult
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.launch

/**
 * The state the deposit flow's screens share, scoped to the flow's graph. A deleted check leaves
 * the flow at once and is removed from the service's batch in the background.
 */
class EnsentaDepositFlowViewModel(
    private val deleteBatchItemUseCase: DeleteBatchItemUseCase,
) : ViewModel() {

    val flowState = NonNullMutableLiveData(EnsentaDepositFlowState())

    var accountList: List<DisplayDepositAccount>
        get() = flowState.value.accountList
        set(value) = flowState.update { copy(accountList = value) }

    var endorsementMessage: String?
        get() = flowState.value.endorsementMessage
        set(value) = flowState.update { copy(endorsementMessage = value) }

    var limitMessages: List<String>
        get() = flowState.value.limitMessages
        set(value) = flowState.update { copy(limitMessages = value) }

    var depositNote: String?
        get() = flowState.value.depositNote
        set(value) = flowState.update { copy(depositNote = value) }

    var batch: Batch?
        get() = flowState.value.batch
        set(value) = flowState.update { copy(batch = value) }

    fun selectAccount(account: DisplayDepositAccount) {
        flowState.update { copy(selectedAccount = account) }
    }

    /** Adds the check, or replaces the one with its id. */
    fun updateCheck(check: Check) {
        flowState.update { copy(checks = checks + (check.id to check)) }
    }

    fun deleteCheck(checkId: Int) {
        flowState.update { copy(checks = checks - checkId) }
        val batch = flowState.value.batch ?: return
        viewModelScope.launch {
            val result = deleteBatchItemUseCase.deleteBatchItem(batch.id, checkId)
            if (result != DeleteBatchItemResult.Success) {
                // Only the checks still in the flow are submitted, so the item left in the batch is
                // never deposited.
                Logs.logMessage("Deleting check $checkId from batch ${batch.id} failed: $result")
            }
        }
    }
}
