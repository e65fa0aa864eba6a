/*
 * Holds one card row's display data, already masked for screen and screen-reader use; status and
 * cardState may be null when not shown.
 */
package com.welnemex.android.paymentcard.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState

data class CardListRenderableItem(
    val name: String,
    val number: String,
    val isPrimary: Boolean,
    val cardId: CardId,
    val status: StringProvider? = null,
    val cardState: CardState?,
    val cardNumberContentDescription: String,
)
