package com.welnemex.conversations.authenticatedForms.usecase

/**
 * The page that renders a form of a conversation, and the form's name for the screen title.
 */
data class LoadAuthenticatedFormUrlResult(
    val url: String,
    val formName: String,
)
