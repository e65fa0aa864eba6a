package com.welnemex.android.wire.legacy.model

import java.math.BigDecimal

/**
 * A wire transfer set up for the business, waiting to be transmitted or approved.
 */
data class Wire(
    val wireId: WireId,
    val name: String,
    val debitAccountName: String,
    val creditAccountNumber: String,
    val receivingFi: String,
    val amount: BigDecimal,
    val status: WireStatus,
    val canRepeat: Boolean,
)
