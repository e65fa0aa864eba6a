package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

/** The institutions whose names match a search. */
@Serializable
data class NetworkInstitutionSearchResponse(
    val institutions: List<NetworkInstitutionSearchResult>,
)
