package com.welnemex.android.payee.model

import com.welnemex.android.institution.model.RoutingNumber

/** The bank account an electronic payment to a person goes to. */
data class PayeeAccountInfo(
    val routingNumber: RoutingNumber,
    val accountNumber: String,
    val accountType: PayeeAccountType,
)
