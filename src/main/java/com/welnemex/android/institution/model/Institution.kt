package com.welnemex.android.institution.model

/** An institution holding some of the user's accounts. */
data class Institution(
    val id: InstitutionId,
    val name: String,
)
