package com.welnemex.android.alert.model

/**
 * The ways an account alert reaches the user: email, text message or an in-app (push) message.
 */
enum class AlertChannelType {
    EMAIL,
    SMS,
    PUSH,
}
