package com.welnemex.android.alert.model

/**
 * An alert of the message center. [deepLink] is the in-app link without its leading slash;
 * [expirationDate] is 0 when the alert never expires.
 */
data class Alert(
    val id: String,
    val name: String,
    val message: String,
    val date: Long,
    val expirationDate: Long,
    val alertType: String?,
    val read: Boolean,
    val deepLink: String?,
    val syncStatus: AlertSyncStatus,
)
