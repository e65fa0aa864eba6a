/*
 * An account a user may reach: its id, display name and number text.
 */
package com.welnemex.android.organization.model

data class OrganizationAccount(
    val id: OrganizationAccountId,
    val name: String,
    val numbers: String,
)
