/*
 * One selection row: picked state, raw and shown token, and what waits.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

data class SelectableToken(
    val isSelected: Boolean,
    val token: String,
    val tokenFormatted: String,
    val pendingAction: PendingAction,
)
