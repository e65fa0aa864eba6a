/*
 * The accepted EULA's id, left null when the JSON omits it.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class EulaAcceptanceBody(val eulaId: String? = null)
