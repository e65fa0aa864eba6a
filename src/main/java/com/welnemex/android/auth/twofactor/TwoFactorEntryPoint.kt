package com.welnemex.android.auth.twofactor

/**
 * How the user reached two-factor: setting up a first method (enrollment), signing in with a
 * method the server already chose (returning user), or signing in after picking one of the
 * enrolled methods.
 */
enum class TwoFactorEntryPoint {
    ENROLLMENT,
    RETURNING_USER,
    RETURNING_USER_METHOD_SELECTION,
}
