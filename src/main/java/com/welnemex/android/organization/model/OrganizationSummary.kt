/*
 * An organization's identity and contact details; every field after the name may be absent.
 */
package com.welnemex.android.organization.model

import com.welnemex.android.user.model.OrganizationId

data class OrganizationSummary(
    val id: OrganizationId,
    val name: String,
    val email: String?,
    val address: OrganizationAddress?,
    val phone: String?,
    val branch: String?,
    val customerDescription: String?,
)
