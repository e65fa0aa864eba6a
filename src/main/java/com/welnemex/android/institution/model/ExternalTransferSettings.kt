package com.welnemex.android.institution.model

import arrow.core.Option
import java.math.BigDecimal

/** Fees, daily limits and today's totals for transfers to and from external accounts. */
data class ExternalTransferSettings(
    val inboundFee: Option<BigDecimal>,
    val outboundFee: Option<BigDecimal>,
    val dailyInboundMonetaryLimit: Option<BigDecimal>,
    val dailyOutboundMonetaryLimit: Option<BigDecimal>,
    val currentDailyInboundMonetaryTotal: Option<BigDecimal>,
    val currentDailyOutboundMonetaryTotal: Option<BigDecimal>,
    val externalTransferCutOffTime: Option<Long>,
    val externalTransferAdditionalMessage: Option<String>,
    val dailyInboundQuantitativeLimit: Option<Int>,
    val dailyOutboundQuantitativeLimit: Option<Int>,
    val currentDailyInboundQuantity: Option<Int>,
    val currentDailyOutboundQuantity: Option<Int>,
)
