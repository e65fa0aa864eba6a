/*
 * Builds the rows of the transaction search filter list from a TransactionFilterOptions snapshot:
 * an accounts header with a select-all toggle, one row per account with dividers between them, a
 * tags header, and then either a tag group or an empty-tags placeholder. Both properties use
 * RebuildProperty delegates, and createModels reads them each time it runs. The four click
 * callbacks are passed straight into the models.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.transaction.R

internal class FilterOptionsController(
    val selectAllAccountsClickListener: () -> Unit,
    val selectAllTagsClickListener: () -> Unit,
    val accountClickListener: (AccountId) -> Unit,
    val tagClickListener: (String) -> Unit
) : RecyclerController() {

    var filterOptions: TransactionFilterOptions? by RebuildProperty<TransactionFilterOptions?>(null)

    var showAccountsHeaderAndList by RebuildProperty(true)

    override fun createModels(): List<RecyclerModel<*>> {
        val accountOptions = filterOptions
        // Until options are set, the list has no rows at all.
        if (accountOptions == null) return emptyList()

        // Compares the number selected with the number available. For example, 3 of 3 accounts
        // selected shows deselect all, and 2 of 3 shows select all. With no accounts both sizes
        // are 0, so that case also counts as all selected.
        val allAccountsSelected = accountOptions.selectedAccounts.size == accountOptions.accounts.size
        val allTagsSelected = accountOptions.selectedTags.size == accountOptions.tags.size

        val accountRows = if (showAccountsHeaderAndList) {
            // Each account yields its row plus a divider, except the last account, which gets no
            // divider. So three accounts give row, divider, row, divider, row.
            accountOptions.accounts.flatMapIndexed { index, option ->
                listOfNotNull(
                    FilterOptionsAccountModel(
                        option.id,
                        option.name,
                        accountOptions.selectedAccounts.contains(option.id),
                        accountClickListener
                    ).id(ACCOUNT, option.id.id),
                    SingleViewEpoxyModel(R.layout.row_filter_options_account_divider)
                        .id(ACCOUNT_DIVIDER, index)
                        .takeUnless { index == accountOptions.accounts.lastIndex }
                )
            }
        } else {
            emptyList()
        }

        // listOfNotNull drops every model whose takeIf or takeUnless returned null, so a hidden
        // accounts header and the unused tag view are left out of the result.
        val listOfNotNull = listOfNotNull(
            FilterOptionsHeaderModel(
                R.string.accounts,
                if (allAccountsSelected) {
                    R.string.deselect_all
                } else {
                    R.string.select_all
                },
                accountOptions.accounts.isNotEmpty(),
                selectAllAccountsClickListener
            ).id(ACCOUNT_HEADER).takeIf { showAccountsHeaderAndList },
            *accountRows.toTypedArray(),
            FilterOptionsHeaderModel(
                R.string.tags,
                if (allTagsSelected) {
                    R.string.deselect_all
                } else {
                    R.string.select_all
                },
                accountOptions.tags.isNotEmpty(),
                selectAllTagsClickListener
            ).id(TAG_HEADER),
            FilterOptionsTagsModel(
                accountOptions.selectedTags,
                accountOptions.tags,
                tagClickListener
            ).id(TAGS).takeIf { accountOptions.tags.isNotEmpty() },
            SingleViewEpoxyModel(R.layout.row_filter_options_empty_tags)
                .id(TAGS_EMPTY)
                .takeIf { accountOptions.tags.isEmpty() }
        )
        return listOfNotNull
    }

    companion object {
        private const val ACCOUNT_HEADER = "ACCOUNT_HEADER"
        private const val ACCOUNT = "ACCOUNT"
        private const val ACCOUNT_DIVIDER = "ACCOUNT_DIVIDER"
        private const val TAG_HEADER = "TAG_HEADER"
        private const val TAGS = "TAGS"
        private const val TAGS_EMPTY = "TAGS_EMPTY"
    }
}
