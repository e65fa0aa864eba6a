package com.welnemex.android.multiauth.twofactor.model

/**
 * How a two-factor code reaches the user. The backend may send methods this version doesn't know,
 * which map to NOT_RECOGNIZED_BY_CLIENT.
 */
enum class DeliveryMethod {
    SMS,
    VOICE,
    AUTHY,
    NOT_RECOGNIZED_BY_CLIENT,
}
