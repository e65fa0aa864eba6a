package com.welnemex.android.institutionlink.model

import kotlinx.serialization.Serializable

/**
 * A card an institution link can open, for links such as credit card features that need one.
 */
@Serializable
data class InstitutionLinkCard(
    val id: String,
    val name: String,
)
