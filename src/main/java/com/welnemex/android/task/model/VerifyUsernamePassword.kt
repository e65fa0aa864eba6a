/*
 * A task event that requests username and password verification for one institution. Before
 * posting the request, it works out whether that institution is the stored primary one.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class VerifyUsernamePassword(
    val institutionId: InstitutionId,
    val institutionName: String,
    val username: String?
) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        eventPoster: EventPoster,
        dependencies: TaskEventDependencies
    ) {
        // Throws IllegalStateException when no primary institution is stored, and in that case
        // nothing is posted.
        val primaryInstitutionId = dependencies.institutionLocalDataSource.getPrimaryInstitution()?.id
            ?: error("No primary institution found")
        // The primary flag comes from comparing ids with equals. A null username is passed through
        // as is.
        eventPoster.post(
            NeedUsernamePasswordVerificationEvent(
                taskId = taskId,
                isPrimaryInstitution = institutionId == primaryInstitutionId,
                institutionId = institutionId,
                institutionName = institutionName,
                username = username
            )
        )
    }
}
