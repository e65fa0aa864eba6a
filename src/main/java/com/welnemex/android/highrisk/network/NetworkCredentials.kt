/*
 * Username and password carried in a high-risk authorization request.
 */
package com.welnemex.android.highrisk.network

data class NetworkCredentials(val username: String, val password: String)
