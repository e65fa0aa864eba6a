package com.welnemex.zelle.core.request.model

import com.welnemex.zelle.core.contact.model.Contact
import java.math.BigDecimal

/** Money someone asked the user for; requestor is null when the sender is unknown to Zelle. */
data class Request(
    val id: RequestId,
    val amount: BigDecimal,
    val requestor: Contact?,
    val note: String?,
)
