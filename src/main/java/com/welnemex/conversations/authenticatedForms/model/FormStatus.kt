/*
 * Three states of a form: not started, submitted, or unrecognized.
 */
package com.welnemex.conversations.authenticatedForms.model

enum class FormStatus {
    NotStarted,
    Submitted,
    Unrecognized,
}
