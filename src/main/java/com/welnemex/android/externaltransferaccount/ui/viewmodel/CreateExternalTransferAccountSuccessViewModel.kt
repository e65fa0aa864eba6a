/*
 * Backs the screen shown right after an account is added. It loads the pending account once, on
 * the io dispatcher, and offers two ways on. The account LiveData stays null until that load
 * returns, so the view must cope with a null account. Viewing details hands only the pending id to
 * the details flow, and done pops back.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Confirms a newly set-up account, which now waits for its micro-deposits, and leads on to its
 * details.
 */
class CreateExternalTransferAccountSuccessViewModel(
    private val pendingAccountId: PendingExternalTransferAccountId,
    private val getPendingExternalTransferAccountUseCase: GetPendingExternalTransferAccountUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Null until the load in init completes. The assignment runs on viewModelScope's main
     * dispatcher after withContext returns, so LiveData.value is set on the main thread.
     */
    val account = MutableLiveData<PendingExternalTransferAccount?>(null)
    val navigation = NavigationLiveEvent()

    init {
        viewModelScope.launch {
            account.value = withContext(dispatchers.io) { getPendingExternalTransferAccountUseCase.run(pendingAccountId) }
        }
    }

    fun onViewDetailsClicked() {
        // Only the pending id's string is passed, in the second argument, with null in the first.
        navigation.navigate(
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.toExternalTransferAccountDetails,
            ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args(null, pendingAccountId.id),
        )
    }

    fun onDoneClicked() = navigation.navigateBack()

    class Factory(
        private val getPendingExternalTransferAccountUseCase: GetPendingExternalTransferAccountUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        // Each call captures one pending id, so every success screen needs its own factory.
        fun create(pendingAccountId: PendingExternalTransferAccountId): ViewModelProvider.Factory = viewModelFactory {
            CreateExternalTransferAccountSuccessViewModel(pendingAccountId, getPendingExternalTransferAccountUseCase, dispatchers)
        }
    }
}
