package com.welnemex.android.aggtransfer.network

/** The transfer task step choosing when the transfer is carried out, e.g. "Immediate". */
data class SelectTransferClass(val transferClass: String) {
    val type = "SelectTransferClass"
}
