/*
 * Adapts the messages use case into a sync step, passing its failure reason through unchanged.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel

class SyncMessages(
    private val syncUseCase: SyncMessagesUseCase,
    private val syncStatusModel: SyncStatusModel,
) {
    /**
     * syncUseCase() calls the use case through its invoke operator.
     */
    suspend fun run(): SyncResult =
        when (val result = syncUseCase()) {
            // Messages are marked updated only when the use case succeeds.
            SyncMessagesUseCase.Result.Success -> SyncResult.Success.also { syncStatusModel.messagesUpdated() }
            is SyncMessagesUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
