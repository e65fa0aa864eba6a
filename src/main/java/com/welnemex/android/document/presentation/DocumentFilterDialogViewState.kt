/*
 * Describes the filter dialog state. It keeps the filters the dialog opened with beside the
 * current ones, so Apply is enabled only after a change.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.DocumentType
import java.time.Year

data class DocumentFilterDialogViewState(
    private val startingTypeFilters: Set<DocumentType>,
    private val startingYearFilters: Set<Year>,
    private val startingAccountFilters: Set<AccountId>,
    val typeFilters: Set<DocumentType>,
    val yearFilters: Set<Year>,
    val accountFilters: Set<AccountId>,
    val useMutuallyExclusiveAccountFiltering: Boolean
) {
    /**
     * Sets compare by content, so bringing every filter back to its starting values disables Apply
     * again.
     */
    val applyButtonEnabled: Boolean =
        startingTypeFilters != typeFilters ||
            startingYearFilters != yearFilters ||
            startingAccountFilters != accountFilters

    /**
     * Clear all stays enabled while any one of the three sets is non-empty.
     */
    val clearAllButtonEnabled: Boolean =
        typeFilters.isNotEmpty() || yearFilters.isNotEmpty() || accountFilters.isNotEmpty()
}
