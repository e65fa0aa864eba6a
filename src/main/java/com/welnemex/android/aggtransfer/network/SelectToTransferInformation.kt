package com.welnemex.android.aggtransfer.network

/** The transfer task step naming the account the money goes to, the amount (a decimal string) and a memo. */
data class SelectToTransferInformation(
    val transferAccountId: String,
    val amount: String,
    val memo: String?,
) {
    val type = "SelectToTransferInformation"
}
