/*
 * What the card list renders: whether to show the failure message, and the card rows.
 */
package com.welnemex.grip.cardmanagement.cardlist

import com.welnemex.grip.cardmanagement.CardManagementRowViewState

interface CardListViewState {
    val showFailureMessage: Boolean
    val rows: List<CardManagementRowViewState>
}
