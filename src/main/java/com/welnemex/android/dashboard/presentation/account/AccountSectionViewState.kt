package com.welnemex.android.dashboard.presentation.account

import com.airbnb.epoxy.EpoxyModel

/**
 * The accounts carousel's pages and how many there are.
 */
data class AccountSectionViewState(
    val accounts: List<EpoxyModel<*>>,
    val rows: Int,
) {
    val models: List<EpoxyModel<*>> get() = accounts
    val totalPages: Int get() = rows
}
