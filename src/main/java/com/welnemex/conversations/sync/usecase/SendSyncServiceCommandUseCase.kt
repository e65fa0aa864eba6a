/*
 * Maps a Start or Stop command onto a start or stop call on the sync layer, handing both coroutine
 * contexts, the logger and the parent job to the SingleUseCase base, which drives run.
 */
package com.welnemex.conversations.sync.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.SyncLayer
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SendSyncServiceCommandUseCase(
        private val syncLayer: SyncLayer,
        ioScheduler: CoroutineContext,
        uiScheduler: CoroutineContext,
        logger: Logger,
        parentJob: Job
) : SingleUseCase<SendSyncServiceCommandUseCase.Command, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    sealed class Command {
        object Start: Command()
        object Stop: Command()
    }

    override suspend fun run(params: Command) {
        // The when covers every subtype of the sealed Command, so adding a new command makes this
        // branch list incomplete until it is handled.
        when (params) {
            is Command.Start -> syncLayer.start()
            is Command.Stop -> syncLayer.stop()
        }
    }
}
