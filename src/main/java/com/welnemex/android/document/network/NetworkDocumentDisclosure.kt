package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.utils.DateUtil
import kotlinx.serialization.Serializable

/**
 * The institution's documents disclosure; createdDate is an ISO date-time.
 */
@Serializable
data class NetworkDocumentDisclosure(
    val id: String,
    val terms: String,
    val createdDate: String,
) {
    fun toDomain() = DocumentDisclosure(DocumentDisclosureId(id), terms, DateUtil.getDateTimeFromString(createdDate))
}

/**
 * The user's acceptance of a disclosure; acceptedDateTime is an ISO date-time.
 */
@Serializable
data class NetworkDocumentDisclosureAcceptance(
    val disclosureId: String,
    val acceptedDateTime: String,
) {
    fun toDomain() = UserDocumentDisclosureAcceptance(DocumentDisclosureId(disclosureId), DateUtil.getDateTimeFromString(acceptedDateTime))
}

data class NetworkDocumentDisclosureAcceptanceBody(val disclosureId: String)
