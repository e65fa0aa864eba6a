/*
 * Lets password code refer to the sign-in ServiceUnavailableError from this package.
 */
package com.welnemex.android.password.network

typealias ServiceUnavailableError = com.welnemex.android.signin.network.ServiceUnavailableError
