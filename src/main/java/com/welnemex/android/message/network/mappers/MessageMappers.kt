/*
 * Maps a network message into the domain Message model and fills in values the network leaves out.
 * A null read flag becomes false, the sync status starts at NONE and userId is 0.
 */
package com.welnemex.android.message.network.mappers

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.network.NetworkMessage
import com.welnemex.android.utils.DateUtil

/**
 * Both date strings are parsed by DateUtil.getDateTimeFromString, and an absent originallyReadAt
 * is never parsed.
 */
fun NetworkMessage.toDomain(): Message {
    return Message(
        id = id,
        title = title,
        summary = description,
        content = messageHtml,
        date = DateUtil.getDateTimeFromString(date),
        read = read ?: false,
        // Int.MIN_VALUE marks a message without a read time
        originallyReadAt = originallyReadAt?.let { DateUtil.getDateTimeFromString(it) }
            ?: Int.MIN_VALUE.toLong(),
        syncStatus = MessageSyncStatus.NONE,
        userId = 0L
    )
}
