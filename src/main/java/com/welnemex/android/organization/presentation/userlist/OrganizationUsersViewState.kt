package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.organization.model.OrganizationUser

/**
 * [users] are the organization's users that [query] keeps.
 */
data class OrganizationUsersViewState(
    val query: String,
    val users: List<OrganizationUser>,
    val isLoading: Boolean,
    val failedToLoad: Boolean,
)
