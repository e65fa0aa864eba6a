package com.welnemex.android.institution.model

/** An institution that the user can add, as the institution search finds it. */
data class InstitutionSearchResult(
    val id: InstitutionId,
    val name: String,
)
