package com.welnemex.android.task.model

import com.welnemex.android.institution.model.InstitutionId
import java.util.UUID

/** Signing in to an institution interactively failed with [message]; the name is null when the institution isn't stored. */
data class LoginInteractiveFailedEvent(
    val taskId: String,
    val operationId: UUID?,
    val institutionId: InstitutionId,
    val message: String,
    val institutionName: String?,
)
