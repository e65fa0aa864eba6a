package com.welnemex.android.sync.usecase

import com.welnemex.android.deposit.network.NetworkDeposit
import kotlinx.serialization.Serializable

/** The deposits body: every deposit of the user, each with the deposit account it went to. */
@Serializable
data class DepositsResponse(
    val deposits: List<NetworkDeposit>
)
