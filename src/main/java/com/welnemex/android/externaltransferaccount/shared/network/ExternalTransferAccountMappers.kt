/*
 * Turns network accounts into the verified or pending domain models. Both mappers copy the id,
 * number, name, institution and routing fields, and match type names ignoring case, falling back
 * to NOT_RECOGNIZED_BY_CLIENT. The pending mapper matches the deposit status the same way and also
 * parses the expiration timestamp.
 */
package com.welnemex.android.externaltransferaccount.shared.network

import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.institution.model.RoutingNumber
import java.time.Instant

internal const val STATUS_VERIFIED = "Verified"

/**
 * Matching ignores case, so "savings" and "Savings" both give SAVINGS, while an unmatched value
 * like "Brokerage" gives NOT_RECOGNIZED_BY_CLIENT.
 */
internal fun String.toExternalTransferAccountType(): ExternalTransferAccountType =
    ExternalTransferAccountType.values().firstOrNull { it.name.equals(this, ignoreCase = true) }
        ?: ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT

/**
 * status, depositVerificationStatus and expirationDate are not carried over.
 */
fun NetworkExternalTransferAccount.toExternalTransferAccount() = ExternalTransferAccount(
    id = ExternalTransferAccountId(id),
    maskedAccountNumber = maskedAccountNumber,
    name = name,
    type = type.toExternalTransferAccountType(),
    institutionName = institutionName,
    routingNumber = RoutingNumber(routingNumber),
)

/**
 * A null deposit status matches no enum name and so becomes NOT_RECOGNIZED_BY_CLIENT. A non-null
 * expirationDate goes through Instant.parse, which throws on a string that is not an ISO-8601
 * instant.
 */
fun NetworkExternalTransferAccount.toPendingExternalTransferAccount() = PendingExternalTransferAccount(
    id = PendingExternalTransferAccountId(id),
    maskedAccountNumber = maskedAccountNumber,
    name = name,
    type = type.toExternalTransferAccountType(),
    institutionName = institutionName,
    routingNumber = RoutingNumber(routingNumber),
    depositVerificationStatus = DepositVerificationStatus.values()
        .firstOrNull { it.name.equals(depositVerificationStatus, ignoreCase = true) }
        ?: DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT,
    expirationDate = expirationDate?.let(Instant::parse),
)
