/*
 * Turns the stored message with the given id into a flow of nullable details view states.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewState
import kotlinx.coroutines.flow.Flow

class ObserveMessageDetailsUseCase(private val messageDataSource: MessageLocalDataSource) {
    /**
     * Unwraps the MessageId to its raw id for the data source.
     */
    fun observe(messageId: MessageId): Flow<MessageDetailsViewState?> =
        ObserveMessageDetailsUseCaseObserveMap1(messageDataSource.observeMessage(messageId.id))
}
