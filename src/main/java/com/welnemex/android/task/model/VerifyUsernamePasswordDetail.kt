/*
 * Plain data holder for the details of a username and password verification request for one task.
 */
package com.welnemex.android.task.model

import com.welnemex.android.institution.model.InstitutionId

data class VerifyUsernamePasswordDetail(
    val taskId: String,
    val isPrimaryInstitution: Boolean,
    val institutionId: InstitutionId,
    val institutionName: String,
    val username: String?
)
