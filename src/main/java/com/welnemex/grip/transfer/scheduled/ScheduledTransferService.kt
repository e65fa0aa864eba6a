/*
 * Declares the outcomes of the three scheduled transfer operations as values. Creation and update
 * give an Either of an error or the saved result. Deletion gives an Option that holds an error
 * only on failure. Each error type is sealed, so a when over it must cover every case.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.Option
import com.welnemex.android.transfer.legacy.model.Transfer
import io.reactivex.Single

/**
 * Creates, changes and deletes scheduled transfers through the server's transfer tasks.
 */
interface ScheduledTransferService {
    fun createTransfer(transfer: Transfer): Single<Either<ScheduledTransferCreationError, Transfer>>

    fun updateTransfer(transfer: Transfer): Single<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>>

    /** An empty Option is success. */
    fun deleteTransfer(transfer: Transfer): Single<Option<ScheduledTransferDeleteError>>
}

/** The transfer as saved, with the one it replaced when the server named it. */
data class SuccessfulScheduledTransferUpdate(val originalTransfer: Transfer?, val transfer: Transfer)

/**
 * Creation errors leave out NotFound and ModificationUnavailable, which only update and delete
 * report.
 */
sealed class ScheduledTransferCreationError {
    /**
     * Carries the title and message of the error event.
     */
    data class GenericError(val title: String, val message: String) : ScheduledTransferCreationError()
    object AccountsCannotBeEqual : ScheduledTransferCreationError()
    /**
     * The result when the operation's task fails as a whole rather than with a specific error.
     */
    object UnknownError : ScheduledTransferCreationError()
}

sealed class ScheduledTransferUpdateError {
    data class GenericError(val title: String, val message: String) : ScheduledTransferUpdateError()
    object AccountsCannotBeEqual : ScheduledTransferUpdateError()
    object NotFound : ScheduledTransferUpdateError()
    object ModificationUnavailable : ScheduledTransferUpdateError()
    object UnknownError : ScheduledTransferUpdateError()
}

sealed class ScheduledTransferDeleteError {
    data class GenericError(val title: String, val message: String) : ScheduledTransferDeleteError()
    object NotFound : ScheduledTransferDeleteError()
    object ModificationUnavailable : ScheduledTransferDeleteError()
    object UnknownError : ScheduledTransferDeleteError()
}
