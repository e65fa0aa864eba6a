package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Sends messages waiting in PENDING_SEND over the websocket, completing once the server's echo has
 * stored the message as CONFIRMED.
 */
class SenderMessageProcessor(
    private val messageRepository: MessageRepository,
    private val webSocket: ConversationsWebSocket,
    private val ioContext: CoroutineContext,
) : DatabaseItemProcessor<Message> {

    override fun fetchItems(): Flowable<List<Message>> =
        messageRepository.getMessages(MessageStatus.PENDING_SEND).asFlowable()

    override fun processItem(item: Message): Completable = rxCompletable(ioContext) {
        // Start waiting for the ack before sending so it can't be missed
        val ackJob = async(ioContext) {
            messageRepository.observeMessage(item.messageId)
                .filter { it?.status == MessageStatus.CONFIRMED }
                .first()
        }
        webSocket.send(item)
        ackJob.await()
    }
}
