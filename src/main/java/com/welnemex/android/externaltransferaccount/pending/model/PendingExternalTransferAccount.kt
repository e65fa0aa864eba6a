package com.welnemex.android.externaltransferaccount.pending.model

import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.institution.model.RoutingNumber
import java.time.Instant

/**
 * An account at another bank that was added but is not verified yet: the user confirms the two
 * small deposits sent to it before expirationDate.
 */
data class PendingExternalTransferAccount(
    val id: PendingExternalTransferAccountId,
    val maskedAccountNumber: String,
    val name: String,
    val type: ExternalTransferAccountType,
    val institutionName: String,
    val routingNumber: RoutingNumber,
    val depositVerificationStatus: DepositVerificationStatus,
    val expirationDate: Instant?,
)
