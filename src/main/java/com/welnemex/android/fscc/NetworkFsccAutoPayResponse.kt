/*
 * Holds an autopay response decoded by kotlinx.serialization; decoding fails if autopayType or
 * fromAccountNumber is absent.
 */
package com.welnemex.android.fscc

import kotlinx.serialization.Serializable

/**
 * A missing amount or fromAccount decodes as null.
 */
@Serializable
data class NetworkFsccAutoPayResponse(
    val amount: String? = null,
    val autopayType: String,
    val fromAccount: NetworkFsccAutoPayFromAccountResponse? = null,
    val fromAccountNumber: String,
)
