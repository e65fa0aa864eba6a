package com.welnemex.android.message.presentation.alertdetails

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.deeplink.DeepLink

/**
 * The alert to show, with its in-app link when the stored one parses.
 */
data class AlertDetailsViewState(
    val alert: Alert,
    val deepLink: DeepLink?,
)
