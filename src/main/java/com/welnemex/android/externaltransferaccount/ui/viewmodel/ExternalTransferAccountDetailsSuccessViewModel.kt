/*
 * Backs the screen that confirms a finished details action, following the account live through
 * GetEitherPendingOrVerifiedExternalAccountUseCase. Whether it reads as verified is fixed at
 * construction from the id's side, not from what is loaded. Until the first emission, and again if
 * the account disappears, account holds None.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import arrow.core.Option
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.utils.DispatcherProvider

/**
 * Tells that an account was verified (Right) or sent new micro-deposits (Left), showing the account.
 */
class ExternalTransferAccountDetailsSuccessViewModel(
    accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    getEitherPendingOrVerifiedExternalAccountUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Option.fromNullable(null) is None, which is what the view sees before the stream delivers
     * anything.
     */
    val account = NonNullMutableLiveData<Option<Either<PendingExternalTransferAccount, ExternalTransferAccount>>>(Option.fromNullable(null))
    /**
     * A Right id counts as verified. This never changes, even if the account itself is not found.
     */
    val isVerified: Boolean = accountId.isRight()
    val navigation = NavigationLiveEvent()

    init {
        // Every value the stream emits is written straight into account, replacing the previous
        // one.
        getEitherPendingOrVerifiedExternalAccountUseCase.observe(accountId)
            .observeWithViewModel(this, dispatchers) { account.value = it }
    }

    fun onDoneClicked() = navigation.navigateBack()

    class Factory(
        private val getEitherPendingOrVerifiedExternalAccountUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        // Captures one account id per factory, so the id stays fixed for the whole life of the
        // view model.
        fun create(accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>): ViewModelProvider.Factory =
            viewModelFactory {
                ExternalTransferAccountDetailsSuccessViewModel(accountId, getEitherPendingOrVerifiedExternalAccountUseCase, dispatchers)
            }
    }
}
