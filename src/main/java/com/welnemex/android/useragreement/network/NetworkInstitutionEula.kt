package com.welnemex.android.useragreement.network

import kotlinx.serialization.Serializable

/** The institution's EULA as the server sends it; [date] is an ISO-8601 instant. */
@Serializable
data class NetworkInstitutionEula(
    val id: String,
    val text: String,
    val date: String? = null
)
