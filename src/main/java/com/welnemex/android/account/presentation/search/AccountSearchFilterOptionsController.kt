/*
 * Builds the rows for an account search filter panel from the current filterOptions: an
 * account-type section followed by an institution section. Each section is a title row with
 * select-all and deselect-all actions, followed by one checkbox row per available option. A
 * section is left out when it offers fewer than two choices. Clicks are passed straight to the
 * constructor callbacks, and the controller keeps no selection state apart from filterOptions.
 */
package com.welnemex.android.account.presentation.search

import com.welnemex.android.account.R
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.recyclerview.filter.FilterOptionsCheckboxRecyclerModel
import com.welnemex.android.common.ui.welnemex.recyclerview.filter.FilterOptionsSectionTitleRecyclerModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.institution.model.Institution

internal class AccountSearchFilterOptionsController(
    private val onAccountTypeClickedListener: (type: DisplayAccountType) -> Unit,
    private val onInstitutionClickedListener: (institution: Institution) -> Unit,
    private val onSelectAllAccountTypes: () -> Unit,
    private val onDeselectAllAccountTypes: () -> Unit,
    private val onSelectAllInstitutions: () -> Unit,
    private val onDeselectAllInstitutions: () -> Unit
) : RecyclerController() {
    /**
     * Starts as null; while it is null, createModels returns an empty list, so nothing is shown
     * until options are assigned.
     */
    var filterOptions by RebuildProperty<AccountSearchFilterOptions?>(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Account types always come before institutions; either part may be empty, so the result
        // can be only one section or nothing.
        return filterOptions?.let { options ->
            accountTypeFilterSection(options) + institutionFilterSection(options)
        } ?: emptyList()
    }

    /**
     * Account type filter options. Don't show filter if the user only has one option since the filter is useless.
     */
    private fun accountTypeFilterSection(options: AccountSearchFilterOptions): List<RecyclerModel<*>> {
        // Don't show filter options if the user only has one option since the filter is useless.
        return if (options.availableAccountTypes.size >= 2) {
            // The checked state comes from membership in selectedAccountTypes, and the id pairs
            // ACCOUNT_TYPE_DOMAIN with the enum name, so the same type keeps the same id every
            // time the list is built.
            val filterOptions = options.availableAccountTypes.map { type ->
                val selected = options.selectedAccountTypes.contains(type)
                FilterOptionsCheckboxRecyclerModel(
                    data = type,
                    clickListener = onAccountTypeClickedListener,
                    isChecked = selected,
                    text = StringProvider.stringProviderForResource(toDisplayString(type))
                ).id(ACCOUNT_TYPE_DOMAIN, type.name)
            }
            // The title goes before the checkboxes. allItemsSelected is true only if every
            // available type is selected, e.g. available {CASH, CREDIT} with only CASH selected
            // gives false.
            return (listOf(
                FilterOptionsSectionTitleRecyclerModel(
                    StringProvider.stringProviderForResource(R.string.account_type),
                    allItemsSelected = options.selectedAccountTypes.containsAll(options.availableAccountTypes),
                    onSelectAllItemsClickListener = onSelectAllAccountTypes,
                    onDeselectAllItemsClickListener = onDeselectAllAccountTypes
                ).id(ACCOUNT_TYPE_SECTION_TITLE)
            ) + filterOptions)
        } else emptyList()
    }

    /**
     * Financial institution filter options. Don't show filter options if a single institution is selected.
     */
    private fun institutionFilterSection(options: AccountSearchFilterOptions): List<RecyclerModel<*>> {
        // Reads the controller's filterOptions property rather than the options argument, and
        // hides the whole section for the SingleInstitution kind.
        val shouldDisplayInstitutionsFilters =
            filterOptions !is AccountSearchFilterOptions.SingleInstitution
        // Don't show filter options if the user only has one option since the filter is useless.
        return if (shouldDisplayInstitutionsFilters && options.availableInstitutions.size >= 2) {
            // selectedInstitutions is checked against institution.id, so selection is matched by
            // id and not by Institution object.
            options.availableInstitutions.map { institution ->
                val selected = options.selectedInstitutions.contains(institution.id)
                FilterOptionsCheckboxRecyclerModel(
                    data = institution,
                    clickListener = onInstitutionClickedListener,
                    isChecked = selected,
                    text = institution.name.asStringProvider()
                ).id(institution.id.id)
            }.let {
                // The row ids here are bare institution id values, with no domain prefix like the
                // one used for account types.
                listOf(
                    FilterOptionsSectionTitleRecyclerModel(
                        StringProvider.stringProviderForResource(R.string.financial_institution),
                        allItemsSelected = options.selectedInstitutions.containsAll(options.availableInstitutions.map { it.id }),
                        onSelectAllItemsClickListener = onSelectAllInstitutions,
                        onDeselectAllItemsClickListener = onDeselectAllInstitutions
                    ).id(INSTITUTION_SECTION_TITLE)
                ) + it
            }
        } else emptyList()
    }

    /**
     * Returns a string resource id. The when is exhaustive over DisplayAccountType, so a new enum
     * value will not compile until it is mapped here.
     */
    private fun toDisplayString(type: DisplayAccountType): Int {
        return when (type) {
            DisplayAccountType.CASH -> R.string.cash
            DisplayAccountType.CREDIT -> R.string.credit
            DisplayAccountType.BORROWED -> R.string.borrowed
            DisplayAccountType.INVESTMENTS -> R.string.investments
        }
    }

    /**
     * Fixed id keys, so the section titles and account-type rows get the same ids on every
     * rebuild.
     */
    companion object {
        private const val ACCOUNT_TYPE_DOMAIN = "AccountType"
        private const val INSTITUTION_SECTION_TITLE = "InstitutionSectionTitle"
        private const val ACCOUNT_TYPE_SECTION_TITLE = "AccountTypeSectionTitle"
    }
}
