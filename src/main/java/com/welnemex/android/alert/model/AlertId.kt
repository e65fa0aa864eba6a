/*
 * Wraps an alert's string id; callers read its id for request paths and local lookups.
 */
package com.welnemex.android.alert.model

data class AlertId(val id: String)
