package com.welnemex.android.institution.model

/** How the user may change their address: directly, by a conversation, or not at all. */
enum class ChangeAddressMethod {
    DIRECT,
    CONVERSATIONS,
    NONE,
}
