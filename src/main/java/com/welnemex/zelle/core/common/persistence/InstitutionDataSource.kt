package com.welnemex.zelle.core.common.persistence

/** The institution the Zelle screens speak for. */
interface InstitutionDataSource
