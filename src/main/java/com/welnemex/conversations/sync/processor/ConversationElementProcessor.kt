/*
 * Merges the items pending sync from four processors into one list and hands each item back to the
 * processor it came from. combineLatest waits until every source has emitted once, then re-emits
 * the whole merged list whenever any source changes. Each item is wrapped in its Element case so
 * that sorting and dispatch can tell the kinds apart.
 */
package com.welnemex.conversations.sync.processor

import io.reactivex.Completable
import io.reactivex.Flowable
import java.time.Clock
import java.time.Instant

class ConversationElementProcessor(
  private val clock: Clock,
  private val messageProcessor: SenderMessageProcessor,
  private val nounProcessor: SendNounProcessor,
  private val readMarkerProcessor: ConversationReadMarkerProcessor,
  private val uploadAttachmentProcessor: UploadAttachmentProcessor
) : DatabaseItemProcessor<Element> {

  override fun fetchItems(): Flowable<List<Element>> =
    Flowable.combineLatest(
      messageProcessor.fetchItems().map { it.map(::Element_message) },
      nounProcessor.fetchItems().map { it.map(::Element_noun) },
      readMarkerProcessor.fetchItems().map { it.map(::Element_conversation) },
      uploadAttachmentProcessor.fetchItems().map { it.map(::Element_attachment) },
    ) { messagesPendingSync: List<Element>,
        nounsPendingSync: List<Element>,
        readMarkersPendingSync: List<Element>,
        attachmentsPendingSync: List<Element> ->
      val now = Instant.now(clock)
      (attachmentsPendingSync +
          nounsPendingSync +
          messagesPendingSync +
          readMarkersPendingSync
          ).sortedBy {
            // Read markers sort by their marker, and a null marker sorts before every timestamp.
            // sortedBy is stable, so ties keep the concatenation order: attachments, nouns,
            // messages, read markers.
            when (it) {
              is Element_Message -> it.value.timestamp
              is Element_Noun -> it.value.timestamp
              is Element_Conversation -> it.value.readMarker.orNull()
              is Element_Attachment -> it.value.timestamp
            }
          }
    }


  /**
   * The when routes each item to the Completable of the processor that listed it.
   */
  override fun processItem(item: Element): Completable = when (item) {
    is Element_Message -> messageProcessor.processItem(item.value)
    is Element_Noun -> nounProcessor.processItem(item.value)
    is Element_Conversation -> readMarkerProcessor.processItem(item.value)
    is Element_Attachment -> uploadAttachmentProcessor.processItem(item.value)
  }

}
