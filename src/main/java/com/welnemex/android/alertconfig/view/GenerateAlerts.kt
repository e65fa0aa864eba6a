/*
 * Builds three fixed sample alerts for previews: one with a single channel on, one with two
 * channels on and one with none. A helper fills every other field the same way.
 */
package com.welnemex.android.alertconfig.view

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSetting
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.model.AlertType

/**
 * Sample alerts for the previews: low balance by email, transactions by SMS and in-app message,
 * and large withdrawals with no channel on.
 */
internal fun generateAlerts(): List<Alert> = listOf(
    sampleAlert("LowBalance", "Low balance", email = true),
    sampleAlert("Transaction", "Transaction", sms = true, push = true),
    sampleAlert("LargeWithdrawal", "Large withdrawal"),
)

/**
 * Each channel is overridable and off unless its flag is passed. The description is the name plus
 * a suffix, so "Low balance" gives "Low balance description", and every alert shares the category
 * "Category".
 */
private fun sampleAlert(id: String, name: String, email: Boolean = false, sms: Boolean = false, push: Boolean = false) =
    Alert(
        name = name,
        description = "$name description",
        displayCategory = "Category",
        alertType = AlertType(
            id = id,
            channelSettings = AlertChannelSettings(
                email = AlertChannelSetting(enabled = email, overridable = true),
                sms = AlertChannelSetting(enabled = sms, overridable = true),
                push = AlertChannelSetting(enabled = push, overridable = true),
            ),
        ),
    )
