package com.welnemex.android.ensenta.history.details.presentation

/**
 * The deposit opened from the history list, and the item opened from its details, if any.
 */
data class DepositDetailsViewState(
    val depositDetails: DisplayDepositDetails,
    val selectedDepositItem: DepositItemDetailsViewState?,
)
