package com.welnemex.android.institution.model

/** A fixed page of the institution's web site, such as its privacy policy. */
data class InstitutionStaticLink(
    val title: String,
    val url: String
)
