package com.welnemex.zelle.core.activity.model

import com.welnemex.zelle.core.token.model.Token
import java.math.BigDecimal

/** Money the user sent or received, or was asked for; name is the other party's, when known. */
data class Activity(
    val id: ActivityId,
    val direction: Direction,
    val amount: BigDecimal,
    val status: Status,
    val date: String?,
    val note: String?,
    val token: Token?,
    val name: String?,
) {
    enum class Direction { SENT, RECEIVED }

    enum class Status { PENDING, COMPLETED }
}
