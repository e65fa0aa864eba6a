package com.welnemex.android.aggtransfer.model

/** When an account-to-account transfer is carried out, as the server offers it. */
enum class TransferClass(val apiValue: String) {
    IMMEDIATE("Immediate"),
    NEXT_DAY("NextDay"),
    STANDARD("Standard"),
}
