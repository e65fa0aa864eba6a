/*
 * Turns a domain initiation request into the network body. The effective date is written as its
 * toString text, and an offset account is built only when the request has one.
 */
package com.welnemex.android.ach.legacy.network.mappers

import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.network.NetworkBatchInitiationOffsetAccount
import com.welnemex.android.ach.legacy.network.NetworkBatchInitiationRequest

fun BatchInitiationRequest.toNetwork(): NetworkBatchInitiationRequest =
    NetworkBatchInitiationRequest(
        resetAmountToZero = resetAmountToZero,
        effectiveDate = effectiveDate.toString(),
        offsetAccount = offsetAccount?.let {
            // A null offsetAccount stays null; otherwise only its number and type are sent.
            NetworkBatchInitiationOffsetAccount(
                accountNumber = it.accountNumber,
                accountType = it.accountType
            )
        }
    )
