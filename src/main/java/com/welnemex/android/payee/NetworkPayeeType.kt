package com.welnemex.android.payee

import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import kotlinx.serialization.Serializable

/**
 * Each type fills only the fields it uses; the rest stay null.
 */
@Serializable
data class NetworkPayeeType(
    val type: String,
    val email: String? = null,
    val sharedKeyword: String? = null,
    val phoneNumber: String? = null,
    val accountInfo: NetworkPayeeAccountInfo? = null,
    val address: NetworkPayeeAddress? = null,
    val subscriberAcctIdWithPayee: String? = null,
    val nameOnBill: String? = null,
)
