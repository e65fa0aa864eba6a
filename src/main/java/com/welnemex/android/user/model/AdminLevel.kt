package com.welnemex.android.user.model

/** A business user's level in their organization. */
enum class AdminLevel {
    ADMIN,
    VIEWER,
    USER,
    NOT_RECOGNIZED_BY_CLIENT
}
