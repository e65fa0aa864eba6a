package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.useragreement.model.InstitutionEulaVo

/** The primary institution as the institution call answers it, with its EULA and fixed pages. */
data class PrimaryInstitutionResult(
    val primaryInstitution: PrimaryInstitution,
    val eula: InstitutionEulaVo?,
    val staticLinks: List<InstitutionStaticLink>
)
