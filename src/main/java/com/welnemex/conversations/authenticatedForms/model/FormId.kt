/*
 * Typed wrapper for a form's string id, compared by value.
 */
package com.welnemex.conversations.authenticatedForms.model

data class FormId(val id: String)
