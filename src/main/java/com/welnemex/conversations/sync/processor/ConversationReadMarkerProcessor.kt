/*
 * Syncs conversation read markers to the server. The repository supplies the conversations flagged
 * as pending read marker sync, and each one is processed as a Completable that runs on ioContext.
 * A conversation without a read marker only has its flag cleared. One with a marker is sent over
 * the web socket and then cleared, but only if the stored marker still matches the one that was
 * sent.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.reactivex.Completable
import io.reactivex.Flowable
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable

class ConversationReadMarkerProcessor(
  private val conversationRepository: ConversationRepository,
  private val webSocket: ConversationsWebSocket,
  private val ioContext: CoroutineContext
) : DatabaseItemProcessor<Conversation>, OptionSideEffects {

  override fun fetchItems(): Flowable<List<Conversation>> =
    conversationRepository.getConversationsPendingReadMarkerSync().asFlowable()

  override fun processItem(item: Conversation): Completable = rxCompletable(ioContext) {
    item.readMarker.fold({
      markConversationAsPendingSyncFalse(item)
    }, { readMarker: Instant ->
      sendReadMarker(item, readMarker)
    })
  }

  private suspend fun markConversationAsPendingSyncFalse(item: Conversation) {
    conversationRepository.saveConversation(
      item.copy(isPendingReadMarkerSync = false)
    )
  }

  private suspend fun sendReadMarker(conversation: Conversation, instant: Instant) {
    webSocket.sendReadMarker(conversation.conversationId, instant)
    // The conversation is re-read after sending so that a marker written during the send is
    // caught; a conversation that no longer exists is not recreated.
    val storedConversation: Conversation? = conversationRepository.getConversation(conversation.conversationId)
    // Keep the pending flag if the read marker changed while sending
    if (storedConversation == null || storedConversation.readMarker != conversation.readMarker) return
    // The stored row is copied rather than item, so fields changed while sending are kept.
    conversationRepository.saveConversation(storedConversation.copy(isPendingReadMarkerSync = false))
  }

}
