/*
 * Typed wrapper for a routing number string, compared by value.
 */
package com.welnemex.android.institution.model

data class RoutingNumber(val value: String)
