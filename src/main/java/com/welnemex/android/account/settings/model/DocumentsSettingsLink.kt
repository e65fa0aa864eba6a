package com.welnemex.android.account.settings.model

import com.welnemex.android.institution.model.InstitutionLink

/** The institution's documents settings page, shown under [text]. */
data class DocumentsSettingsLink(
    val link: InstitutionLink,
    val text: String,
)
