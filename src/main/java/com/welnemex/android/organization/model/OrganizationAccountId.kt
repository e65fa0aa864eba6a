/*
 * Wraps an account's id string so it can't be mixed with other ids.
 */
package com.welnemex.android.organization.model

data class OrganizationAccountId(val id: String)
