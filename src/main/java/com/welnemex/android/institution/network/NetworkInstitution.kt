package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.serialization.Serializable

/** The institution an account belongs to, as the server sends it inside the account. */
@Serializable
data class NetworkInstitution(
    val id: String,
    val name: String,
)

fun NetworkInstitution.toDomain() = Institution(InstitutionId(id), name)
