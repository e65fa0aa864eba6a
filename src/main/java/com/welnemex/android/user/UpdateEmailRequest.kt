/*
 * Serializable JSON body with the user's new email address.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateEmailRequest(val email: String)
