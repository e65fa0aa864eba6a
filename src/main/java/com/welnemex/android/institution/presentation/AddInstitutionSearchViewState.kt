/*
 * Search screen state: the text, its matches, whether a search runs and whether it failed.
 */
package com.welnemex.android.institution.presentation

import com.welnemex.android.institution.model.InstitutionSearchResult

data class AddInstitutionSearchViewState(
    val searchText: String = "",
    val results: List<InstitutionSearchResult> = emptyList(),
    val searching: Boolean = false,
    val showError: Boolean = false,
)
