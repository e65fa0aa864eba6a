package com.welnemex.grip.event

import com.welnemex.android.deposit.usecase.SubmitDepositInput
import java.util.UUID

/**
 * Asks for the check in [input] to be deposited; the answer comes back as a
 * [SubmitDepositResultEvent] with the same [operationId].
 */
data class SubmitDepositEvent(val operationId: UUID, val input: SubmitDepositInput)
