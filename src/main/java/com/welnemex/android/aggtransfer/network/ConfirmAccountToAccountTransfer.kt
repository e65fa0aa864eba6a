package com.welnemex.android.aggtransfer.network

/** The last transfer task step: the user confirms the reviewed transfer and the money moves. */
class ConfirmAccountToAccountTransfer {
    val type = "ConfirmAccountToAccountTransfer"
}
