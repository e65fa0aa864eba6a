/*
 * Holds the account search query and filter state in one of two shapes: searching across all
 * institutions, or within one fixed institution. Each subclass works out its base filter,
 * active-filter count, selection flag and filter-button visibility from the values it is given,
 * once at construction.
 */
package com.welnemex.android.account.presentation.search

import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId

sealed class AccountSearchFilterOptions {
    abstract val query: String
    abstract val availableAccountTypes: List<DisplayAccountType>
    abstract val selectedAccountTypes: Set<DisplayAccountType>
    abstract val availableInstitutions: List<Institution>
    abstract val selectedInstitutions: Set<InstitutionId>
    abstract val baseFilter: BaseFilter
    abstract val filterCount: Int
    abstract val hasSelectedFilters: Boolean
    abstract val showFilterOptionButton: Boolean

    data class AllInstitutions(
        override val query: String,
        override val availableAccountTypes: List<DisplayAccountType>,
        override val selectedAccountTypes: Set<DisplayAccountType>,
        override val availableInstitutions: List<Institution>,
        override val selectedInstitutions: Set<InstitutionId>
    ) : AccountSearchFilterOptions() {
        override val baseFilter: BaseFilter = BaseFilter.ENABLED_DISPLAY_ACCOUNTS
        /**
         * The button shows only when there is a choice to make. One type and two institutions
         * gives true, and one of each gives false.
         */
        override val showFilterOptionButton: Boolean = availableAccountTypes.size > 1 || availableInstitutions.size > 1
        /**
         * This is the sum of both sets. For example, 2 types and 1 institution gives 3.
         */
        override val filterCount: Int = selectedAccountTypes.size + selectedInstitutions.size
        override val hasSelectedFilters: Boolean = filterCount != 0
    }

    data class SingleInstitution(
        val institutionId: InstitutionId,
        override val query: String,
        override val availableAccountTypes: List<DisplayAccountType>,
        override val selectedAccountTypes: Set<DisplayAccountType>,
    ) : AccountSearchFilterOptions() {
        override val availableInstitutions: List<Institution> = emptyList()
        /**
         * The fixed institution always counts as selected but is not added to filterCount.
         */
        override val selectedInstitutions: Set<InstitutionId> = setOf(institutionId)
        override val baseFilter: BaseFilter = BaseFilter.ALL_NON_BILL_PAY_ACCOUNTS
        override val filterCount: Int = selectedAccountTypes.size
        override val hasSelectedFilters: Boolean = filterCount != 0
        /**
         * There is no institution choice in this shape, so only having more than one account type
         * shows the button.
         */
        override val showFilterOptionButton: Boolean = availableAccountTypes.size > 1
    }

    enum class BaseFilter {
        ENABLED_DISPLAY_ACCOUNTS,
        ALL_NON_BILL_PAY_ACCOUNTS
    }
}
