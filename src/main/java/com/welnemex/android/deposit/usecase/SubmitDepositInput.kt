package com.welnemex.android.deposit.usecase

import java.math.BigDecimal

/**
 * A check to deposit: the account it goes to, its amount and the paths of its captured images;
 * the black-and-white front image is optional.
 */
data class SubmitDepositInput(
    val depositAccountId: String,
    val amount: BigDecimal,
    val frontCheckImagePath: String,
    val backCheckImagePath: String,
    val blackAndWhiteFrontCheckImagePath: String?,
)
