package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.model.WireStatus

/** A wire as its row and its details show it, the amount already formatted. */
data class RenderableWireModelState(
    val id: WireId,
    val name: String,
    val debitAccountName: String,
    val creditAccountNumber: String,
    val receivingInstitution: String,
    val amount: String,
    val recurring: Boolean,
    val status: WireStatus,
)
