package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.InstitutionId

/** Names the institution this build of the app is made for. */
interface BuildLevelInstitutionProvider {
    val buildLevelInstitutionId: InstitutionId
}
