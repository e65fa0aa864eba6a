/*
 * Decodes an organization summary from the service and converts it to the domain summary, wrapping
 * the id and copying the rest field by field.
 */
package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationAddress
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.user.model.OrganizationId
import kotlinx.serialization.Serializable

/**
 * Only id and name must be present in the payload; each other field defaults to null when its key
 * is missing.
 */
@Serializable
internal data class NetworkOrganizationSummary(
    val id: String,
    val name: String,
    val email: String? = null,
    val address: Address? = null,
    val phone: String? = null,
    val branch: String? = null,
    val customerDescription: String? = null,
) {
    @Serializable
    internal data class Address(
        val streetAddress1: String,
        val streetAddress2: String? = null,
        val city: String,
        val state: String,
        val zip: String,
    )

    /**
     * A missing address stays null; a present one is copied whole, including a null second street
     * line.
     */
    fun toDomain() =
        OrganizationSummary(
            id = OrganizationId(id),
            name = name,
            email = email,
            address = address?.run { OrganizationAddress(streetAddress1, streetAddress2, city, state, zip) },
            phone = phone,
            branch = branch,
            customerDescription = customerDescription,
        )
}
