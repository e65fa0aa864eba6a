/*
 * Runs a WebSocketItemProcessor in its own scope: start collects fetchItems and passes each item
 * to processItem, and stop cancels that collection.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.reportingCoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Abstraction around processing websocket events.
 */
class WebsocketChangeProcessor<in T>(
    parentJob: Job,
    dispatcher: CoroutineContext,
    logger: Logger,
    private val itemProcessor: WebSocketItemProcessor<T>,
) : ChangeProcessor {
    /**
     * As a child of parentJob, this job ends collection when the parent is cancelled, and as a
     * SupervisorJob it stays active when a child fails.
     */
    val job: CompletableJob = SupervisorJob(parentJob)
    private val scope = CoroutineScope(dispatcher + job + reportingCoroutineExceptionHandler(logger))

    /**
     * processItem suspends inside onEach, so items are handled one after another, and each call
     * launches one more collector.
     */
    override fun start() {
        itemProcessor.fetchItems()
            .onEach { itemProcessor.processItem(it) }
            .launchIn(scope)
    }

    /**
     * Only the children are cancelled, so job stays active and start can launch again.
     */
    override fun stop() {
        job.cancelChildren()
    }
}
