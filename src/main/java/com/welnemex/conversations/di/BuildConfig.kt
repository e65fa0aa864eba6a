package com.welnemex.conversations.di

/**
 * Build-time settings of the conversations module.
 */
object BuildConfig {
    /** Host of the conversations websocket. */
    const val hostURL: String = "uat.api.example"
}
