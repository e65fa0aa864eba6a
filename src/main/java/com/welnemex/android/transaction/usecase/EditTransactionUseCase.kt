/*
 * Applies one edit (adding an image, changing the note, replacing the tags or removing an image)
 * to a locally stored transaction. It sends the transaction's full edited state to the network
 * service, then waits for the server task that the response names. Fields that are not being
 * edited are filled from local storage, so each request carries the current note, tags and image
 * ids. Any failed step makes run return FAILURE.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.computations.nullable
import arrow.core.getOrElse
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.network.ImageUpload
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.util.UUID

class EditTransactionUseCase(
    private val transactionNetworkService: TransactionNetworkService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val transactionLocalDataSource: TransactionLocalDataSource,
    private val tagLocalDataSource: TagLocalDataSource,
    private val taskExecutor: BusTaskExecutor,
) {
    enum class Result {
        SUCCESS,

        FAILURE,
    }

    /**
     * Each call carries exactly one kind of change; run reads every other field from local state.
     */
    sealed class EditType {
        class AddImage(
            val newImage: ByteArray,
        ) : EditType()

        data class EditNote(
            val newNote: String,
        ) : EditType()

        data class EditTags(
            val newTags: List<String>,
        ) : EditType()

        data class RemoveUserImage(
            val id: UserImageId,
        ) : EditType()
    }

    suspend fun run(
        transactionId: TransactionId,
        editType: EditType,
    ): Result {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        // A transaction missing locally ends the call with FAILURE before any network request.
        val transaction =
            transactionLocalDataSource.readTransaction(transactionId)
                ?: return Result.FAILURE
        // Null unless the edit is AddImage; the random local id is checked against the response
        // later.
        val imageUpload =
            (editType as? EditType.AddImage)?.newImage?.let { ImageUpload("receipt${UUID.randomUUID()}", it) }

        val transactionResponse =
            transactionNetworkService
                .editTransaction(
                    userId = userId,
                    accountId = transaction.accountId,
                    transactionId = transactionId,
                    note =
                        (editType as? EditType.EditNote)
                            ?.newNote
                            ?: when (val notes = transaction.notes) {
                                is None -> ""
                                is Some -> notes.value
                            },
                    tags =
                        (editType as? EditType.EditTags)
                            ?.newTags
                            ?: tagLocalDataSource.readTags(transaction.id),
                    imageIdsToKeep = transaction.userImageIds.filter { editType !is EditType.RemoveUserImage || it != editType.id },
                    imageToUpload = imageUpload,
                ).getOrElse { return Result.FAILURE }

        if (imageUpload != null) {
            // The uploaded image is only stored locally when the server maps its local id to an API id
            val apiImageId =
                nullable {
                    // If the response has no mapping, or maps a different local id, the block
                    // yields null and run returns FAILURE without storing the image.
                    val (localImageId, apiImageId) = transactionResponse.localImageIdToApiImageId.bind()
                    apiImageId.takeIf { localImageId == imageUpload.localImageId }.bind()
                } ?: return Result.FAILURE
            transactionLocalDataSource.createUserImage(transactionId, UserImageId(apiImageId))
        }
        // By this point the image record is already stored locally, even if the server task later
        // reports an error.
        val editTaskResult =
            taskExecutor.execute(transactionResponse.taskId)
                .let { taskResult ->
                    when (taskResult) {
                        is TaskResult.Error -> Result.FAILURE
                        is TaskResult.Success -> Result.SUCCESS
                    }
                }
        return editTaskResult
    }
}
