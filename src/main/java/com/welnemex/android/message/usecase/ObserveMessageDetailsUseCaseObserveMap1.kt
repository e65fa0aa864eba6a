/*
 * Hand-written map over a nullable message flow. Each collect call collects the upstream once,
 * wrapping the given collector in ObserveMessageDetailsUseCaseObserveMap2, which converts each
 * message and forwards it, nulls included.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow.map of messages to [MessageDetailsViewState]s.
 */
class ObserveMessageDetailsUseCaseObserveMap1(
    private val upstream: Flow<Message?>
) : Flow<MessageDetailsViewState?> {

    override suspend fun collect(collector: FlowCollector<MessageDetailsViewState?>) {
        upstream.collect(ObserveMessageDetailsUseCaseObserveMap2(collector))
    }
}
