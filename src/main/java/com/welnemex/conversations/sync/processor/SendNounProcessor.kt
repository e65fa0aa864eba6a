package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable
import kotlin.coroutines.CoroutineContext

/**
 * Grabs pending nouns from the nounRepository and initiates the
 * process of syncing with the backend server.
 *
 * What it does: Fetches list of nouns that need to be sent from the NounRepository.
 * Then initiates the noun ack and also actually sends the noun over
 * the websocket, completing once the noun has been marked as sent.
 */
class SendNounProcessor(
    private val nounRepository: NounRepository,
    private val webSocket: ConversationsWebSocket,
    private val ioContext: CoroutineContext
) : DatabaseItemProcessor<Noun> {

    /**
     * Re-emits the whole PENDING subset on every repository change, so a noun can appear again
     * until its status moves off PENDING.
     */
    override fun fetchItems(): Flowable<List<Noun>> =
        nounRepository.getNouns()
            .map { it.filter { it.status == NounStatus.PENDING } }
            .asFlowable()

    override fun processItem(item: Noun): Completable = rxCompletable(ioContext) {
        // Start waiting for the ack before sending so it can't be missed
        val ackJob = async(ioContext) {
            // A missing (null) noun never matches, so the wait continues until some stored version
            // is SENT.
            nounRepository.observeNoun(item.elementId)
                .filter { it?.status == NounStatus.SENT }
                .first()
        }
        webSocket.send(item)
        // Completes only once the stored noun reads SENT; sending alone does not complete it.
        ackJob.await()
    }
}
