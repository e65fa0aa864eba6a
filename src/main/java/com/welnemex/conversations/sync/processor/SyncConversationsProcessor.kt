/*
 * Triggers a fetch of remote conversations. fetchItems emits a single Unit and then completes, so
 * there is one item to process, and handling it runs the remote conversations use case.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SyncConversationsProcessor(
    private val getRemoteConversationsUseCase: GetRemoteConversationsUseCase
) : WebSocketItemProcessor<Unit> {
    override fun fetchItems(): Flow<Unit> = flowOf(Unit)

    override suspend fun processItem(item: Unit) {
        getRemoteConversationsUseCase.run()
    }
}
