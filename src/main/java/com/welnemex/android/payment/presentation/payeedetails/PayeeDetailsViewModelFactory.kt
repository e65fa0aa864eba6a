/*
 * Holds the use cases and dispatcher that a payee's details view model needs, so callers pass only
 * the payee's id when they ask for a factory for the ViewModelProvider.
 */
package com.welnemex.android.payment.presentation.payeedetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

/** Builds the details view model of the payee the fragment's arguments name. */
class PayeeDetailsViewModelFactory(
    private val observePayeeDetailsViewStateUseCase: ObservePayeeDetailsViewStateUseCase,
    private val deletePayeeUseCase: DeletePayeeUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Each call returns a factory bound to that one payee id, and it builds only that payee's view
     * model.
     */
    fun create(payeeId: PayeeId): ViewModelProvider.Factory = viewModelFactory {
        PayeeDetailsViewModel(payeeId, observePayeeDetailsViewStateUseCase, deletePayeeUseCase, dispatcherProvider)
    }
}
