package com.welnemex.android.user.network

/** How the user unlocked the app. */
enum class UserActivityMethod {
    PIN,
    BIOMETRIC,
}
