package com.welnemex.android.institution.model

/** The branches and ATMs of the primary institution near a point. */
data class InstitutionLocations(
    val branches: List<InstitutionLocation>,
    val atms: List<InstitutionLocation>,
)

data class InstitutionLocation(
    val id: String,
    val name: String?,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val phone: String?,
    val description: String?,
    val imageId: String?,
)
