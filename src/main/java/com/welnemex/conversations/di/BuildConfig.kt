package com.welnemex.conversations.di

import com.welnemex.grip.environment.CurrentEnvironment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Build-time settings of the conversations module; the grip.apiUrl setting points the websocket at
 * its host and port.
 */
object BuildConfig {
    private val apiUrl get() = CurrentEnvironment.apiUrlOverride?.toHttpUrlOrNull()

    /** Host of the conversations websocket. */
    val hostURL: String get() = apiUrl?.host ?: "uat.api.example"

    /** Port of the conversations websocket; 0 is the protocol's own. */
    val port: Int get() = apiUrl?.port ?: 0
}
