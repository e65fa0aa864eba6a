package com.welnemex.android.payment.model

/**
 * When the money leaves the account: on the processing date (good funds), or when the payee
 * cashes the payment (risk).
 */
enum class FundModel {
    GOOD_FUNDS,
    RISK,
}
