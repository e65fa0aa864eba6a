/*
 * Flags telling which card actions the user may take now.
 */
package com.welnemex.android.paymentcard.model

data class AvailableCardActions(
    val canReportLostStolen: Boolean,
    val canReorder: Boolean,
    val canActivateNew: Boolean,
    val canManageAlertsAndProtections: Boolean,
)
