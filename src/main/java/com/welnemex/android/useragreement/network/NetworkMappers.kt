/*
 * Maps a network institution EULA to its domain value object, storing a missing date as 0L epoch
 * milliseconds.
 */
package com.welnemex.android.useragreement.network

import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.utils.datetime.toInstant

fun NetworkInstitutionEula.toDomain() = InstitutionEulaVo(
    id = id,
    text = text,
    postedDate = date?.toInstant()?.toEpochMilli() ?: 0L
)
