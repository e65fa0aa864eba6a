/*
 * Launches the deposit camera screen for either a capture or a review request, and reports back
 * only the raw result code.
 */
package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class DepositCameraContract : ActivityResultContract<DepositCameraContractData, Int>() {
  override fun createIntent(
    context: Context,
    input: DepositCameraContractData
  ): Intent {
    // Capture passes false and spreads its capture sides as separate varargs, while Review passes
    // true with its single capture side.
    return when (input) {
      is DepositCameraContractData.Capture -> DepositCameraActivity.generateIntent(
        context,
        input.depositStrategy,
        input.rdcCheckFrontMessage,
        input.rdcCheckBackMessage,
        false,
        *input.captureSide.toTypedArray()
      )
      is DepositCameraContractData.Review -> DepositCameraActivity.generateIntent(
        context,
        input.depositStrategy,
        input.rdcCheckFrontMessage,
        input.rdcCheckBackMessage,
        true,
        input.captureSide
      )
    }
  }

  /**
   * Any returned intent is ignored, so callers receive only the result code.
   */
  override fun parseResult(
    resultCode: Int,
    intent: Intent?
  ): Int = resultCode
}
