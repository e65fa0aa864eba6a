package com.welnemex.android.alert.model

import java.math.BigDecimal

/**
 * An alert the user has set up on an account. [amount] is the threshold of balance and
 * transaction alerts and null for deposit alerts.
 */
data class ConfiguredAccountAlert(
    val id: AlertId,
    val alertType: AlertConfigurationType,
    val amount: BigDecimal?,
    val channels: List<AlertChannelType>,
)
