package com.welnemex.android.externaltransferaccount.verified.model

import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.institution.model.RoutingNumber

/**
 * A verified account at another bank that money can be moved to or from.
 */
data class ExternalTransferAccount(
    val id: ExternalTransferAccountId,
    val maskedAccountNumber: String,
    val name: String,
    val type: ExternalTransferAccountType,
    val institutionName: String,
    val routingNumber: RoutingNumber,
)
