package com.welnemex.android.common.ui.welnemex

/**
 * The id of an Android notification channel.
 */
@JvmInline
value class NotificationChannelId(val id: String)
