/*
 * What the merchant types page draws: rows in the transaction types row format, and the save
 * button's state and color.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import androidx.annotation.AttrRes
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.RenderableTransactionTypeItem

interface CardMerchantTypesViewState {
    val renderableMerchantItems: List<RenderableTransactionTypeItem>
    val isSaveEnabled: Boolean
    @get:AttrRes
    val saveTextColor: Int
}
