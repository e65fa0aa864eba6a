/*
 * Marks one message as read in the local data source and stamps it with the time from the injected
 * provider, so the recorded time depends on what supplies it.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.utils.DateUtil

class MarkMessageAsReadUseCase(
    val messageDataSource: MessageLocalDataSource,
    val currentTimeProvider: DateUtil.CurrentTimeProvider
) {

    suspend fun run(params: MessageId) {
        messageDataSource.markMessageAsRead(params.id, currentTimeProvider.currentTime())
    }
}
