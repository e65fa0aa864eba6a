package com.welnemex.grip.event

import com.welnemex.android.deposit.usecase.SubmitDepositResult
import com.welnemex.android.utils.GripBus
import java.util.UUID

/**
 * Carries the result of a submitted deposit, identified by its operation id.
 */
data class SubmitDepositResultEvent(val operationId: UUID, val result: SubmitDepositResult) : GripBus.GripBusReplayEvent {
}
