/*
 * Builds an account alerts view model for previews with fixed placeholder ids, a use case whose
 * flow emits nothing and a dispatcher provider that uses only its interface defaults. It then sets
 * the given state on it.
 */
package com.welnemex.android.alertconfig.view

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewState
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.emptyFlow

/**
 * A view model for the previews: it loads nothing and shows [viewState].
 */
internal fun previewViewModel(viewState: AccountAlertsListViewState): AccountAlertsListViewModel =
    AccountAlertsListViewModel(
        accountId = AccountId("preview"),
        categoryId = "preview",
        getAvailableAccountAlertsForCategoryUseCase = object : GetAvailableAccountAlertsForCategoryUseCase {
            // `emptyFlow` completes without emitting, so nothing collected from it can overwrite
            // the view state set after construction.
            override fun getAvailableAlertsFlow(accountId: AccountId, categoryId: String) = emptyFlow<Nothing>()
        },
        dispatchers = object : DispatcherProvider {},
    ).also { it.viewState.value = viewState }
