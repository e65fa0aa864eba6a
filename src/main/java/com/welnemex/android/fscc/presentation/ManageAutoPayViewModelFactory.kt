/*
 * Produces the manage-autopay view-model factory, keeping the initial-state, edit and delete use
 * cases plus the dispatcher provider, and binding them to the account id given to create.
 */
package com.welnemex.android.fscc.presentation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase
import com.welnemex.android.fscc.usecase.EditAutopayUseCase
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class ManageAutoPayViewModelFactory(
    private val getInitialManageAutoPayStateUseCase: GetInitialManageAutoPayStateUseCase,
    private val editAutoPayUseCase: EditAutopayUseCase,
    private val deleteAutopayUseCase: DeleteAutopayUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun create(toAccountId: AccountId) = viewModelFactory {
        // Delete comes before edit here to match ManageAutoPayViewModel's constructor, although
        // the fields above are declared the other way round.
        ManageAutoPayViewModel(
            toAccountId,
            getInitialManageAutoPayStateUseCase,
            deleteAutopayUseCase,
            editAutoPayUseCase,
            dispatcherProvider
        )
    }
}
