package com.welnemex.android.payment.persistence

import android.content.Context
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID

/**
 * One local user's bill pay rules. Until a sync stores them, payments are dated by processing date
 * with good funds, and repeating payments can be neither made nor changed.
 */
class SharedPreferencesPaymentsConfigurationLocalDataSource(
    context: Context,
    localUserId: UUID,
) : UserScopedSharedPreferencesManager(context, localUserId), PaymentsConfigurationLocalDataSource {

    private val dateModelEntry = createEntry(key("dateModel"), DateModel.PROCESSING_DATE.name)
    private val fundModelEntry = createEntry(key("fundModel"), FundModel.GOOD_FUNDS.name)
    private val addRecurringPaymentsEntry = createEntry(key("addRecurringPayments"), false)
    private val manageRecurringPaymentsEntry = createEntry(key("manageRecurringPayments"), false)

    override var dateModel: DateModel
        get() = DateModel.valueOf(dateModelEntry.get()!!)
        set(value) = dateModelEntry.set(value.name)

    override var fundModel: FundModel
        get() = FundModel.valueOf(fundModelEntry.get()!!)
        set(value) = fundModelEntry.set(value.name)

    override var addRecurringPaymentsEnabled: Boolean by addRecurringPaymentsEntry

    override var manageRecurringPaymentsEnabled: Boolean by manageRecurringPaymentsEntry

    private fun key(subKey: String) = "paymentsConfiguration.$subKey"
}
