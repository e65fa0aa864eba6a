/*
 * Screen state: the rows to list plus optional toolbar subtext.
 */
package com.welnemex.android.paymentcard.presentation

data class CardListViewState(
    val renderableItems: List<CardListRenderableItem>,
    val toolBarSubtext: String?,
)
