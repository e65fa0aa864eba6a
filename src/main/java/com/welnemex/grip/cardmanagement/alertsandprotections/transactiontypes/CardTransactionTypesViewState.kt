package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import androidx.annotation.AttrRes

/**
 * What the transaction-types screen renders: its rows, whether save works, and save's text color
 * as a theme attribute.
 */
interface CardTransactionTypesViewState {
    val renderableTransactionItems: List<RenderableTransactionTypeItem>
    val isSaveEnabled: Boolean
    @get:AttrRes
    val saveTextColor: Int
}
