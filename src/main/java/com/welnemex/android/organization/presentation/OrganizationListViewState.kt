/*
 * Items plus flags telling whether a load is running or last failed.
 */
package com.welnemex.android.organization.presentation

data class OrganizationListViewState<T>(
    val items: List<T>,
    val isLoading: Boolean,
    val failedToLoad: Boolean,
)
