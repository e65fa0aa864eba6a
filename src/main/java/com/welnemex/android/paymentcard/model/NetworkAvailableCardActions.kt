package com.welnemex.android.paymentcard.model

import kotlinx.serialization.Serializable

/**
 * Each flag defaults to false, so an action the JSON leaves out counts as not allowed.
 */
@Serializable
data class NetworkAvailableCardActions(
    val canReportLostStolen: Boolean = false,
    val canReorder: Boolean = false,
    val canActivateNew: Boolean = false,
    val canManageAlertsAndProtections: Boolean = false,
) {
    fun toDomain() = AvailableCardActions(
        canReportLostStolen = canReportLostStolen,
        canReorder = canReorder,
        canActivateNew = canActivateNew,
        canManageAlertsAndProtections = canManageAlertsAndProtections,
    )
}
