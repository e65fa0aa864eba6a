/*
 * Holds the base URL and user agent; both throw if read before assignment.
 */
package com.welnemex.android.network

object ApiServiceVariables {
    lateinit var welnemexUrl: String
    lateinit var userAgent: String

    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
}
