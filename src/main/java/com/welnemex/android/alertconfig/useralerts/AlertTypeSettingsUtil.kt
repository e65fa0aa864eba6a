/*
 * Maps channel types to label resources and builds an alert's channel rows from its channel
 * settings and the user's contact info.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.ContactInfo
import com.welnemex.android.utils.StringUtil

val alertConfigChannelLabel: Map<AlertConfigChannelType, Int> = mapOf(
    AlertConfigChannelType.EMAIL to R.string.email,
    AlertConfigChannelType.SMS to R.string.sms,
    AlertConfigChannelType.PUSH to R.string.in_app_message
)

/**
 * Rows come in fixed order email, SMS, push; a channel appears when it is overridable or already
 * enabled, so an alert with neither for all three gives an empty list.
 */
fun configureChannelList(alert: Alert, contactInfo: ContactInfo): ArrayList<AlertConfigChannelViewState> {
    val channelList = ArrayList<AlertConfigChannelViewState>()

    val channelSettings = alert.alertType.channelSettings

    if (channelSettings.email.overridable || channelSettings.email.enabled) channelList.add(AlertConfigChannelViewState(AlertConfigChannelType.EMAIL, contactInfo.email, channelSettings.email))

    if (channelSettings.sms.overridable || channelSettings.sms.enabled) {
        val phoneNumber = contactInfo.phoneNumber
        // A null phone number stays null rather than being formatted.
        channelList.add(AlertConfigChannelViewState(AlertConfigChannelType.SMS, phoneNumber?.let { StringUtil.formatUSPhoneNumber(it) }, channelSettings.sms))
    }

    // Push rows never carry a contact identifier.
    if (channelSettings.push.overridable || channelSettings.push.enabled) channelList.add(AlertConfigChannelViewState(AlertConfigChannelType.PUSH, null, channelSettings.push))

    return channelList
}
