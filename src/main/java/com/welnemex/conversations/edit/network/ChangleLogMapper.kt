/*
 * Converts a network change log into the domain ChangeLog, wrapping the raw user id and reading
 * the timestamp as epoch milliseconds.
 */
package com.welnemex.conversations.edit.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.deletion.model.ChangeLog
import java.time.Instant

fun NetworkChangeLog.toDomain(): ChangeLog =
    ChangeLog(
        userDetails.toDomain(UserId(userId.id)),
        Instant.ofEpochMilli(timestamp)
    )
