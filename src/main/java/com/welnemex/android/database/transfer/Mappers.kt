package com.welnemex.android.database.transfer

import com.welnemex.android.transferaccount.model.TransferType

/** The integers stored in the transferType columns; keep toTransferType the inverse. */
fun TransferType.toDatabaseValue(): Int = when (this) {
    TransferType.NOT_RECOGNIZED_BY_CLIENT -> 0
    TransferType.REGULAR_PAYMENT -> 1
    TransferType.PRINCIPAL_PAYMENT -> 2
    TransferType.INTEREST_PAYMENT -> 3
}

/** An integer no type maps to reads as NOT_RECOGNIZED_BY_CLIENT. */
fun Int.toTransferType(): TransferType =
    TransferType.values().firstOrNull { it.toDatabaseValue() == this } ?: TransferType.NOT_RECOGNIZED_BY_CLIENT
