/*
 * Wraps an organization id string so it keeps its own type.
 */
package com.welnemex.android.user.model

data class OrganizationId(val id: String)
