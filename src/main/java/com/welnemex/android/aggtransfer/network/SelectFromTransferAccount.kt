package com.welnemex.android.aggtransfer.network

/** The transfer task step naming the account the money leaves. */
data class SelectFromTransferAccount(val transferAccountId: String) {
    val type = "SelectFromTransferAccount"
}
