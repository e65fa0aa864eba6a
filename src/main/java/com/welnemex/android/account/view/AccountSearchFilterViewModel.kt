/*
 * Defines what the filter bottom sheet observes, filterOptions, and the user actions it reports
 * back. The sheet calls every callback here except onQueryChanged.
 */
package com.welnemex.android.account.view

import androidx.lifecycle.LiveData
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.presentation.search.AccountSearchFilterOptions
import com.welnemex.android.institution.model.InstitutionId

interface AccountSearchFilterViewModel {
    val filterOptions: LiveData<AccountSearchFilterOptions>

    fun onAccountTypeClicked(accountType: DisplayAccountType)
    fun onInstitutionClicked(institutionId: InstitutionId)
    fun onQueryChanged(query: String)
    fun onClearAll()
    fun onSelectAllAccountTypes()
    fun onDeselectAllAccountTypes()
    fun onSelectAllInstitutions()
    fun onDeselectAllInstitutions()
}
