package com.welnemex.android.ensenta.deposit.common.presentation

import com.welnemex.android.ensenta.model.BatchItemProcessingResult
import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.model.RiskFactor

/**
 * A check added to the deposit's batch. [id] is its item number in the batch; [checkAmount] is the
 * amount as the user typed it.
 */
data class Check(
    val id: Int,
    val checkAmount: String,
    val checkImages: DepositItemImages,
    val riskFactors: List<RiskFactor> = emptyList(),
)

/** The check the deposit service processed as item [itemNumber], with the amount the user typed. */
fun BatchItemProcessingResult.toCheck(itemNumber: Int, checkAmount: String) = Check(
    id = itemNumber,
    checkAmount = checkAmount,
    checkImages = depositItemImages,
    riskFactors = riskFactors.orEmpty(),
)

/**
 * A refused check can be fixed (new images or amount) unless the service reports it as a duplicate,
 * which no edit changes.
 */
val List<RiskFactor>.isFixable: Boolean
    get() = none { it.code.contains("duplicate", ignoreCase = true) }
