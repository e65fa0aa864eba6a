package com.welnemex.grip.zelle.persistence

import com.welnemex.zelle.core.common.persistence.InstitutionDataSource

/** The institution the Zelle screens speak for, by the name the app gives it. */
class WelnemexInstitutionDataSource(
    private val institutionName: String,
) : InstitutionDataSource
