/*
 * Holds the state of a list screen whose items come from one suspending request that subclasses
 * supply. loadItems marks the state loading, runs the request in the view model's scope, then
 * records either the items or the failure; onRetry repeats it.
 */
package com.welnemex.android.organization.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.organization.network.OrganizationNetworkService
import kotlinx.coroutines.launch

/**
 * A list that one of the organization's requests fills: loaded at once, loaded again on retry.
 */
abstract class OrganizationListViewModel<T> : ViewModel() {

    val viewState = NonNullMutableLiveData(OrganizationListViewState<T>(items = emptyList(), isLoading = true, failedToLoad = false))

    protected abstract suspend fun load(): Either<OrganizationNetworkService.Failure, List<T>>

    fun onRetry() {
        loadItems()
    }

    protected fun loadItems() {
        // Clears any earlier failure so a retry hides the error while loading; items from the last
        // success stay until replaced.
        viewState.applyUpdate { copy(isLoading = true, failedToLoad = false) }
        viewModelScope.launch {
            load().fold(
                { viewState.applyUpdate { copy(isLoading = false, failedToLoad = true) } },
                { items -> viewState.applyUpdate { copy(items = items, isLoading = false) } },
            )
        }
    }
}
