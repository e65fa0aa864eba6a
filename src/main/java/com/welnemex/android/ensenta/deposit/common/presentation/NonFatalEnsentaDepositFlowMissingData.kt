package com.welnemex.android.ensenta.deposit.common.presentation

/** Reported when a deposit screen finds the flow without the data it needs. */
class NonFatalEnsentaDepositFlowMissingData(message: String) : Exception(message)
