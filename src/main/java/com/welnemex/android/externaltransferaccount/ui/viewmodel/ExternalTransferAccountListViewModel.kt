/*
 * Backs the external transfer account list screen. It keeps the list state in a LiveData seeded
 * with empty lists and exposes that same object under the view-state interface type. In init it
 * subscribes to the use case's stream through observeWithViewModel. Each emission replaces the
 * state with a copy, which reruns the model state's init and rebuilds the sorted rows. Row taps
 * and the add action become navigation events, and the nested Factory passes its three
 * dependencies straight to the constructor.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.utils.DispatcherProvider
import java.time.Clock

class ExternalTransferAccountListViewModel(
    externalTransferAccountListUseCase: ExternalTransferAccountListUseCase,
    dispatchers: DispatcherProvider,
    clock: Clock
) : ViewModel() {

    /**
     * Seeded with empty lists so viewState holds a value, with isEmpty true, before the first
     * emission arrives.
     */
    private val modelState = NonNullMutableLiveData(
        ExternalTransferAccountListModelState(
            externalTransferAccounts = emptyList(),
            pendingExternalTransferAccounts = emptyList(),
            clock = clock
        )
    )

    /**
     * This is the same object as modelState, only typed by the interface, so observers see every
     * update made here.
     */
    val viewState: NonNullMutableLiveData<out ExternalTransferAccountListViewState> =
        modelState
    val navigation = NavigationLiveEvent()

    init {
        // Each emission is destructured positionally, with the first component holding the pending
        // accounts and the second the verified accounts; swapping them would pass each list to the
        // wrong parameter.
        observeWithViewModel(
            externalTransferAccountListUseCase.observe(),
            this,
            dispatchers
        ) { (pendingExternalTransferAccounts, externalTransferAccounts) ->
            modelState.value = modelState.value.copy(
                externalTransferAccounts = externalTransferAccounts,
                pendingExternalTransferAccounts = pendingExternalTransferAccounts
            )
        }
    }

    fun onItemSelected(itemId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) {
        // The Either side chooses the Args slot. A verified id goes in the first argument and a
        // pending id in the second, with the other argument null; both branches use the same
        // details destination.
        when (itemId) {
            is Either.Right -> navigation.navigate(
                id = ExternalTransferAccountDestinations.ExternalTransferAccountList.toExternalTransferAccountDetails,
                args = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args(itemId.value.id, null)
            )
            is Either.Left -> navigation.navigate(
                id = ExternalTransferAccountDestinations.ExternalTransferAccountList.toExternalTransferAccountDetails,
                args = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args(null, itemId.value.id)
            )
        }

    }

    /**
     * Creation takes no data, so the Args object is passed as is.
     */
    fun addAccountSelected() {
        navigation.navigate(
            id = ExternalTransferAccountDestinations.ExternalTransferAccountList.toExternalTransferAccountCreation,
            args = ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
        )
    }

    class Factory(
        private val externalTransferAccountListUseCase: ExternalTransferAccountListUseCase,
        private val dispatchers: DispatcherProvider,
        private val clock: Clock
    ) : ViewModelProvider.Factory {

        /**
         * Builds this ViewModel whatever modelClass is requested, relying on the unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ExternalTransferAccountListViewModel(
                externalTransferAccountListUseCase = externalTransferAccountListUseCase,
                dispatchers = dispatchers,
                clock = clock
            ) as T
        }
    }
}
