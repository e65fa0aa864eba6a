package com.welnemex.android.user.model

/** A business user's status in their organization. */
enum class OrganizationUserStatus {
    ACTIVE,
    PENDING,
    DISABLED,
    RESET,
    DORMANT,
    LOCKED,
    PASSWORD_EXPIRED,
    NOT_RECOGNIZED_BY_CLIENT
}
