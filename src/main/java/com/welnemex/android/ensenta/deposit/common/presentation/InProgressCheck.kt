package com.welnemex.android.ensenta.deposit.common.presentation

/** The check being added: the amount as typed and the images captured so far. */
data class InProgressCheck(
    val checkAmount: String = "",
    val checkFrontImage: ByteArray? = null,
    val checkBackImage: ByteArray? = null,
)
