package com.welnemex.android.message.usecase

import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each message from the parent flow to a [MessageDetailsViewState] and emits it downstream;
 * a missing message is emitted as null.
 *
 * @see kotlinx.coroutines.flow.map
 */
class ObserveMessageDetailsUseCaseObserveMap2(
    private val downstream: FlowCollector<MessageDetailsViewState?>
) : FlowCollector<Message?> {

    /**
     * A null message maps to null so observers can report it missing.
     */
    override suspend fun emit(value: Message?) {
        val viewState = value?.let { message ->
            MessageDetailsViewState(
                message.title,
                MessageUtil.formatMessageDetailsDate(message.date),
                message.content
            )
        }
        downstream.emit(viewState)
    }
}
