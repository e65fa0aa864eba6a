package com.welnemex.android.institutionlink.model

sealed class InstitutionLinkUrlError {
    /** The server refused or failed; its answer went to the default error handler. */
    object Failed : InstitutionLinkUrlError()
    object NetworkFailure : InstitutionLinkUrlError()
}
