package com.welnemex.android.transaction.model

import java.math.BigDecimal

/**
 * A check or deposit-slip image that the institution holds for a transaction, fetched from url.
 */
data class ProviderImage(
    val providerImageId: ProviderImageId,
    val url: String,
    val amount: BigDecimal?,
    val checkNumber: String?,
)
