/*
 * Models the three sync outcomes as a sealed class; the typealiases give each case a flat name,
 * and an accessor reads the success value.
 */
package com.welnemex.conversations.institution.usecase

import com.welnemex.conversations.institution.model.InstitutionDetails

/**
 * What the last institution details sync gave: details, none set up, or a failure.
 */
sealed class InstitutionDetailsResponse {
    /**
     * The model type is fully qualified because this case has the same name.
     */
    data class InstitutionDetails(val value: com.welnemex.conversations.institution.model.InstitutionDetails) : InstitutionDetailsResponse()
    object NoInstitutionDetails : InstitutionDetailsResponse()
    object FailedToGetInstitutionDetails : InstitutionDetailsResponse()
}

typealias InstitutionDetailsResponse_InstitutionDetails = InstitutionDetailsResponse.InstitutionDetails
typealias InstitutionDetailsResponse_NoInstitutionDetails = InstitutionDetailsResponse.NoInstitutionDetails
typealias InstitutionDetailsResponse_FailedToGetInstitutionDetails = InstitutionDetailsResponse.FailedToGetInstitutionDetails

/**
 * Returns the details only for the success case; the other two cases give null.
 */
fun InstitutionDetailsResponse.getInstitutionDetails(): InstitutionDetails? =
    (this as? InstitutionDetailsResponse.InstitutionDetails)?.value
