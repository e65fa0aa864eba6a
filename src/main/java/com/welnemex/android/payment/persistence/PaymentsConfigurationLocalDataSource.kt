package com.welnemex.android.payment.persistence

import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel

/** The institution's bill pay rules as the last sync stored them. */
interface PaymentsConfigurationLocalDataSource {
    var dateModel: DateModel
    var fundModel: FundModel
    var addRecurringPaymentsEnabled: Boolean
    var manageRecurringPaymentsEnabled: Boolean
}
