/*
 * Lets recovery code use the sign-in ServiceUnavailableError type under its own package.
 */
package com.welnemex.android.recovery.network

typealias ServiceUnavailableError = com.welnemex.android.signin.network.ServiceUnavailableError
