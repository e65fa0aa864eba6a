package com.welnemex.grip.signin

/**
 * Where the sign-in screen goes when the flow ends: out of the app, or on to the dashboard.
 */
enum class SignInNavigation {
    EXIT_APP,
    DASHBOARD,
}
