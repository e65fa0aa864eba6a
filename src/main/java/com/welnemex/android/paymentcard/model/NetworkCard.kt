package com.welnemex.android.paymentcard.model

import com.welnemex.android.travelnotice.model.NetworkTravelNotice
import kotlinx.serialization.Serializable

/**
 * Debit cards use accountIds and credit cards use accountId, so both are optional here and either
 * shape decodes.
 */
@Serializable
data class NetworkCard(
    val id: String,
    val accountIds: List<String>? = null,
    val accountId: String? = null,
    val name: String,
    val number: String,
    val type: String,
    val canManageTravelNotices: Boolean,
    val display: NetworkCardDisplay? = null,
    val availableCardActions: NetworkAvailableCardActions,
    val travelNotice: NetworkTravelNotice? = null,
    val isPrimary: Boolean? = null,
)
