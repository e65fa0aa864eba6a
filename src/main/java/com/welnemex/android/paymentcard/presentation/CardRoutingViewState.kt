/*
 * Holds the routing target and whether the retry dialog for a failed rules fetch is showing.
 */
package com.welnemex.android.paymentcard.presentation

import com.welnemex.android.paymentcard.navigation.CardManagementStartDestination

data class CardRoutingViewState(
    val startDestination: CardManagementStartDestination,
    val showRetryDialog: Boolean,
)
