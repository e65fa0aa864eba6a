package com.welnemex.android.ensenta.deposit.common.presentation

import com.welnemex.android.ensenta.model.RiskFactor

/** The check with [checkId]; a missing one means the flow lost its state. */
fun Map<Int, Check>.getOrException(checkId: Int): Check =
    this[checkId] ?: throw NonFatalEnsentaDepositFlowMissingData("No check with id $checkId in the deposit flow")

/** The service's reasons for refusing a check, one a line. */
fun formatRejectionReasons(rejectionReasons: List<RiskFactor>?): String =
    rejectionReasons.orEmpty().joinToString("\n") { it.message }

@JvmName("formatTheseRejectionReasons")
fun List<RiskFactor>?.formatRejectionReasons(): String = formatRejectionReasons(this)
