/*
 * Username and password submitted together to request high-risk authorization.
 */
package com.welnemex.android.highrisk.usecase

data class HighRiskAuthorizationRequest(val username: String, val password: String)
