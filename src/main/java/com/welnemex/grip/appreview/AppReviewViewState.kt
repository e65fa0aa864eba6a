package com.welnemex.grip.appreview

/**
 * Whether the main screen asks the user to rate the app.
 */
data class AppReviewViewState(val showAppReviewPrompt: Boolean)
