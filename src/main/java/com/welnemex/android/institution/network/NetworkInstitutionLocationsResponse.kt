/*
 * A missing branches or atms list decodes as an empty list.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

/** The branches and ATMs near a point. */
@Serializable
data class NetworkInstitutionLocationsResponse(
    val branches: List<NetworkInstitutionLocation> = emptyList(),
    val atms: List<NetworkInstitutionLocation> = emptyList(),
)

/**
 * Only id and the coordinates are required; every other field is null when absent.
 */
@Serializable
data class NetworkInstitutionLocation(
    val id: String,
    val name: String? = null,
    val latitude: Double,
    val longitude: Double,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val phone: String? = null,
    val description: String? = null,
    val imageId: String? = null,
)
