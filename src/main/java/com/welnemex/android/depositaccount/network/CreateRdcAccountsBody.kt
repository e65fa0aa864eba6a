package com.welnemex.android.depositaccount.network

import kotlinx.serialization.Serializable

/** The ids of the user's accounts to register for remote deposits. */
@Serializable
data class CreateRdcAccountsBody(val accountIds: List<String>)
