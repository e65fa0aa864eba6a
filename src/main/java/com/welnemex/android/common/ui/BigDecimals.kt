package com.welnemex.android.common.ui

import java.math.BigDecimal

/** True when the amount has no cents, e.g. 12 or 12.00, but not 12.50. */
fun BigDecimal.isWhole(): Boolean = signum() == 0 || stripTrailingZeros().scale() <= 0
