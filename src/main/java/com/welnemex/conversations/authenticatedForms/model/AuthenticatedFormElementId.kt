/*
 * Typed wrapper for a form element's string id, compared by value.
 */
package com.welnemex.conversations.authenticatedForms.model

data class AuthenticatedFormElementId(val id: String)
