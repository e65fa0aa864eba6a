/*
 * Wraps the user id string that the profile network calls take.
 */
package com.welnemex.android.user.model

data class UserId(val id: String)
