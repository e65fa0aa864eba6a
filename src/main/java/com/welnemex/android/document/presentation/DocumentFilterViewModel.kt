/*
 * Holds the filter dialog's state in live data. The current filters start equal to the starting
 * ones, so Apply begins disabled. Each toggle handler replaces one filter set in a copied state,
 * and the copy recomputes the button flags. An Apply click publishes the current state through
 * applyChanges to whoever observes it. With mutually exclusive account filtering, choosing an
 * account replaces the selection with just that account, and clear all leaves the account filters
 * untouched.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.utils.toggle
import java.time.Year

class DocumentFilterViewModel(
    startingTypeFilters: Set<DocumentType>,
    startingYearFilters: Set<Year>,
    startingAccountFilters: Set<AccountId>,
    useMutuallyExclusiveAccountFiltering: Boolean
) : ViewModel() {
    val viewState = NonNullMutableLiveData(
        DocumentFilterDialogViewState(
            startingTypeFilters = startingTypeFilters,
            startingYearFilters = startingYearFilters,
            startingAccountFilters = startingAccountFilters,
            typeFilters = startingTypeFilters,
            yearFilters = startingYearFilters,
            accountFilters = startingAccountFilters,
            useMutuallyExclusiveAccountFiltering = useMutuallyExclusiveAccountFiltering
        )
    )

    val applyChanges = SingleLiveEvent<DocumentFilterDialogViewState>()

    fun onTypeToggled(type: DocumentType) {
        viewState.update { it.copy(typeFilters = it.typeFilters.toggle(type)) }
    }

    fun onYearToggled(year: Year) {
        viewState.update { it.copy(yearFilters = it.yearFilters.toggle(year)) }
    }

    fun onAccountToggled(accountId: AccountId) {
        // Exclusive filtering keeps only the chosen account selected
        val newAccountFilters = when (viewState.value.useMutuallyExclusiveAccountFiltering) {
            true -> setOf(accountId)
            false -> viewState.value.accountFilters.toggle(accountId)
        }
        viewState.update { it.copy(accountFilters = newAccountFilters) }
    }

    fun onApplyClicked() {
        // Publishes the whole state, including the sets that did not change.
        applyChanges.value = viewState.value
    }

    fun onClearAllClicked() {
        with(viewState.value) {
            // Exclusive mode keeps the account filters as they are and clears only the type and
            // year filters.
            if (useMutuallyExclusiveAccountFiltering) {
                viewState.update { it.copy(typeFilters = emptySet(), yearFilters = emptySet()) }
            } else if (!useMutuallyExclusiveAccountFiltering) {
                viewState.update {
                    it.copy(typeFilters = emptySet(), yearFilters = emptySet(), accountFilters = emptySet())
                }
            }
        }
    }
}
