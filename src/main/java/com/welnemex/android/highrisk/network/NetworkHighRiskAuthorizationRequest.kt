/*
 * Body of the PUT authorization call, wrapping the user's credentials.
 */
package com.welnemex.android.highrisk.network

data class NetworkHighRiskAuthorizationRequest(val credentials: NetworkCredentials)
