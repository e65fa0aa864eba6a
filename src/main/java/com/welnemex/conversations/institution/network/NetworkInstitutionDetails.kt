/*
 * Turns the wire form of the institution details into the domain model.
 */
package com.welnemex.conversations.institution.network

import com.welnemex.conversations.author.network.NetworkEnterpriseUserDetails
import com.welnemex.conversations.institution.model.InstitutionDetails

/**
 * The institution's chat details as the conversations API sends them.
 */
data class NetworkInstitutionDetails(
    val agents: List<NetworkEnterpriseUserDetails>?,
    val replyMessage: String?,
    val hoursMessage: String?,
    val duringBusinessHours: Boolean,
) {
    fun toDomain(): InstitutionDetails =
        InstitutionDetails(agents.orEmpty().map { it.toDomain() }, replyMessage, hoursMessage, duringBusinessHours)
}
