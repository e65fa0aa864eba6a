package com.welnemex.android.document.presentation

import arrow.core.Option

/**
 * The enrollment screen's state, None until its start-up data has arrived.
 */
data class DocumentEnrollmentViewStateHolder(
    val viewState: Option<DocumentEnrollmentViewState>,
)
