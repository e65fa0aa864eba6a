/*
 * Runs scheduled-transfer create, update and delete as request and reply exchanges over the event
 * bus. Each call makes a fresh UUID as its correlation id and builds a converter for that id. It
 * returns a Single that, when subscribed, registers the converter with the emitter and posts the
 * initiating event. The registration lasts only as long as the subscription. Failures go to the
 * error handler and come back as an UnknownError result, not an error signal.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.some

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.InitiateScheduledTransferCreationEvent
import com.welnemex.grip.event.InitiateScheduledTransferDeleteEvent
import com.welnemex.grip.event.InitiateScheduledTransferUpdateEvent
import com.welnemex.grip.event.ScheduledTransferCreationVo
import com.welnemex.grip.event.ScheduledTransferUpdateVo

import io.reactivex.Single

import java.util.UUID

internal class BaseScheduledTransferService(
	val bus: GripBus,
	val errorHandler: DefaultApiErrorHandler,
	val taskManager: TaskManager
) : ScheduledTransferService {
	/**
	 * The converter is built for this one id, so replies meant for other requests can be told
	 * apart.
	 */
	override fun createTransfer(transfer: Transfer) =
		UUID.randomUUID().let { uuid ->
			val resultConverter = ScheduledTransferCreationTaskEventConverter(uuid)
			val event = InitiateScheduledTransferCreationEvent(
				correlationId = uuid.toString(),
				transfer = ScheduledTransferCreationVo(transfer))

			// Nothing is registered or posted until subscription. Resubscribing repeats both steps
			// with the same captured correlation id.
			Single.create<Either<ScheduledTransferCreationError, Transfer>> { emitter ->
				resultConverter.setEmitter(emitter)
				// The doFinally below unregisters this converter on success, error or dispose.
				bus.registerForReplay(resultConverter)
			}
				.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
				.doFinally { bus.unregister(resultConverter) }
				.doOnSubscribe { bus.post(event) }
				.doOnError(errorHandler::handleError)
				.onErrorReturn { ScheduledTransferCreationError.UnknownError.left() }
		}

	/**
	 * Follows the same flow as createTransfer. A success carries a
	 * SuccessfulScheduledTransferUpdate.
	 */
	override fun updateTransfer(transfer: Transfer) =
		UUID.randomUUID().let { uuid ->
			val resultConverter = ScheduledTransferUpdateTaskEventConverter(uuid)
			val event = InitiateScheduledTransferUpdateEvent(
				correlationId = uuid.toString(),
				transfer = ScheduledTransferUpdateVo(transfer))

			Single.create<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>> { emitter ->
				resultConverter.setEmitter(emitter)
				bus.registerForReplay(resultConverter)
			}
				.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
				.doFinally { bus.unregister(resultConverter) }
				.doOnSubscribe { bus.post(event) }
				.doOnError(errorHandler::handleError)
				.onErrorReturn { ScheduledTransferUpdateError.UnknownError.left() }
		}

	override fun deleteTransfer(transfer: Transfer) =
		UUID.randomUUID().let { uuid ->
			val resultConverter = ScheduledTransferDeleteTaskEventConverter(uuid)
			// Unlike create and update, the transfer is posted as is and not wrapped in a value
			// object.
			val event = InitiateScheduledTransferDeleteEvent(
				correlationId = uuid.toString(),
				transfer = transfer)

			// Errors arrive as a present Option value, so onErrorReturn wraps UnknownError with
			// some() to match.
			Single.create<Option<ScheduledTransferDeleteError>> { emitter ->
				resultConverter.setEmitter(emitter)
				bus.registerForReplay(resultConverter)
			}
				.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
				.doFinally { bus.unregister(resultConverter) }
				.doOnSubscribe { bus.post(event) }
				.doOnError(errorHandler::handleError)
				.onErrorReturn { ScheduledTransferDeleteError.UnknownError.some() }
		}

}
