/*
 * Typed wrapper for a form version's string id, compared by value.
 */
package com.welnemex.conversations.authenticatedForms.model

data class FormVersionId(val id: String)
