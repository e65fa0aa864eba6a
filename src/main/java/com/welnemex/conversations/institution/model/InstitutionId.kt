/*
 * Wraps the raw institution identifier string in its own type.
 */
package com.welnemex.conversations.institution.model

data class InstitutionId(val id: String)
