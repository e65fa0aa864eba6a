/*
 * One match in an institution search, as the server sends it.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInstitutionSearchResult(
    val id: String,
    val name: String,
)
