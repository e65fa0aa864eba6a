package com.welnemex.grip.util.deposit

import android.content.Context
import android.net.Uri
import com.welnemex.android.deposit.usecase.SubmitDepositInput
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.event.SubmitDepositEvent
import com.welnemex.grip.manager.CameraManager
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

/**
 * How a remote deposit provider takes its check pictures: where the captured sides are found and
 * what the deposit sends. [T] is the strategy's own type. It travels in intents and saved states.
 */
abstract class DepositStrategy<T : DepositStrategy<T>> : Serializable {

    /** Whether the provider also takes a black and white copy of the front. */
    protected abstract val sendsBlackAndWhiteFront: Boolean

    /** The picture of this side, or null while it is not taken. */
    fun getDisplayCheckImageFor(context: Context?, side: CheckSide): Uri? =
        cameraManager(context).checkImageFile(side).takeIf { it.exists() }?.let { Uri.fromFile(it) }

    fun getSubmitDepositEvent(
        context: Context?,
        depositAccountId: String,
        amount: BigDecimal,
        operationId: UUID?,
    ): SubmitDepositEvent {
        val cameraManager = cameraManager(context)
        return SubmitDepositEvent(
            checkNotNull(operationId),
            SubmitDepositInput(
                depositAccountId,
                amount,
                cameraManager.checkImageFile(CheckSide.FRONT).path,
                cameraManager.checkImageFile(CheckSide.BACK).path,
                cameraManager.blackAndWhiteFrontImageFile().path.takeIf { sendsBlackAndWhiteFront },
            ),
        )
    }

    private fun cameraManager(context: Context?): CameraManager =
        (context as BaseActivity).activityComponent.fragmentComponentBuilder().build().cameraManager
}
