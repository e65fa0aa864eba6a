/*
 * Typed wrapper for a form submission's string id, compared by value.
 */
package com.welnemex.conversations.authenticatedForms.model

data class FormSubmissionId(val id: String)
