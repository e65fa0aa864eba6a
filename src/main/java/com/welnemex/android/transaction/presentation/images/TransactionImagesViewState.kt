package com.welnemex.android.transaction.presentation.images

import com.welnemex.android.transaction.model.ProviderImage
import java.math.BigDecimal

internal fun Side.flip() = if(this == Side.FRONT) Side.BACK else Side.FRONT

internal fun Side.urlQueryParams(): String = when (this) {
    Side.FRONT -> "?side=front"
    Side.BACK -> "?side=back"
}

/**
 * A slip has no check number and a positive amount. A null, zero or negative amount is never a
 * slip.
 */
internal fun ProviderImage.isDepositSlip() = this.checkNumber == null && (amount?.compareTo(BigDecimal.ZERO) ?: 0) > 0
