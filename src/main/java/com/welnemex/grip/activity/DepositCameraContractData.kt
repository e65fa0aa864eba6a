package com.welnemex.grip.activity

import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.util.deposit.DepositStrategy

/**
 * What [DepositCameraContract] asks the deposit camera for: pictures of the given sides, or a
 * review (and retake) of one side already taken.
 */
sealed class DepositCameraContractData {
    abstract val depositStrategy: DepositStrategy<*>
    abstract val rdcCheckFrontMessage: String?
    abstract val rdcCheckBackMessage: String?

    data class Capture(
        override val depositStrategy: DepositStrategy<*>,
        override val rdcCheckFrontMessage: String?,
        override val rdcCheckBackMessage: String?,
        val captureSide: List<CheckSide>,
    ) : DepositCameraContractData()

    data class Review(
        override val depositStrategy: DepositStrategy<*>,
        override val rdcCheckFrontMessage: String?,
        override val rdcCheckBackMessage: String?,
        val captureSide: CheckSide,
    ) : DepositCameraContractData()
}
