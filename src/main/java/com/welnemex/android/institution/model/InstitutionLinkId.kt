/*
 * Typed wrapper for an institution link's id string, compared by value.
 */
package com.welnemex.android.institution.model

data class InstitutionLinkId(val id: String)
