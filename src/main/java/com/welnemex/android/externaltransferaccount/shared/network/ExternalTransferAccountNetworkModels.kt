/*
 * Request and response bodies for the external account endpoints. Only the response types are
 * marked @Serializable, so their serializer() can be handed to bodyOrFailure. The three request
 * classes are plain data classes.
 */
package com.welnemex.android.externaltransferaccount.shared.network

import kotlinx.serialization.Serializable

/**
 * type holds the ExternalTransferAccountType enum name, as the create use case builds it.
 */
data class CreateExternalTransferAccountRequest(
    val name: String,
    val accountNumber: String,
    val routingNumber: String,
    val type: String,
)

/**
 * Both amounts come unchanged from the verify use case's Params.
 */
data class VerifyMicroDepositsRequest(
    val amountOne: String,
    val amountTwo: String,
)

data class RenameExternalTransferAccountRequest(
    val name: String,
)

@Serializable
data class NetworkRoutingNumberInfo(
    val routingNumber: String,
    val institutionName: String,
)

/**
 * An account at another bank. [status] is Verified or Pending; the deposit fields belong to
 * pending accounts only.
 */
@Serializable
data class NetworkExternalTransferAccount(
    val id: String,
    val name: String,
    val maskedAccountNumber: String,
    val type: String,
    val institutionName: String,
    val routingNumber: String,
    val status: String,
    val depositVerificationStatus: String? = null,
    val expirationDate: String? = null,
)

/**
 * Body of getAccounts, holding both verified and pending accounts in one list.
 */
@Serializable
data class NetworkExternalTransferAccounts(
    val accounts: List<NetworkExternalTransferAccount>,
)

/** [reason] is IncorrectAmounts, Expired or Blocked. */
@Serializable
data class NetworkVerificationFailure(
    val reason: String,
)

@Serializable
data class NetworkUnmaskedAccountNumber(
    val accountNumber: String,
)
