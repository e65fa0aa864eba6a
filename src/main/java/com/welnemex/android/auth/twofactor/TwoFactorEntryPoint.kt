package com.welnemex.android.auth.twofactor

/**
 * How the user reached two-factor: setting up a first method (enrollment) or signing in with one
 * already set up (returning).
 */
enum class TwoFactorEntryPoint {
    ENROLLMENT,
    RETURNING,
}
