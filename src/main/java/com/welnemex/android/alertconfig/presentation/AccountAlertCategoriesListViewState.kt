/*
 * Models the two screen states, loading and showing categories. Both carry an optional dialog and
 * the account name. The name is optional only while loading, because the list state is built after
 * the name lookup.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

sealed class AccountAlertCategoriesListViewState {
    abstract val dialogState: ConfirmationDialogViewState?
    abstract val accountName: String?

    data class Loading(
        override val dialogState: ConfirmationDialogViewState? = null,
        override val accountName: String? = null,
    ) : AccountAlertCategoriesListViewState()

    /**
     * `categoriesWithActiveAlertCount` is empty on failure. In that case `dialogState` holds the
     * error dialog, and it is null on success or after dismissal.
     */
    data class AccountAlertCategoriesList(
        val categoriesWithActiveAlertCount: List<AlertCategoryWithActiveAlertCount>,
        override val dialogState: ConfirmationDialogViewState?,
        override val accountName: String,
    ) : AccountAlertCategoriesListViewState()
}
