/*
 * Typed wrapper for an institution's id string, compared by value.
 */
package com.welnemex.android.institution.model

data class InstitutionId(val id: String)
