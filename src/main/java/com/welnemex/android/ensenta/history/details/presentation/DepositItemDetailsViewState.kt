/*
 * Wraps the one check whose sheet is open, inside the deposit's details state.
 */
package com.welnemex.android.ensenta.history.details.presentation

data class DepositItemDetailsViewState(
    val depositItem: DisplayDepositItemDetails,
)
