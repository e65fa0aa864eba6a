/*
 * Reuses the sign-in package's ServiceUnavailableError under an enrollment-package name.
 */
package com.welnemex.android.enrollment.network

typealias ServiceUnavailableError = com.welnemex.android.signin.network.ServiceUnavailableError
