/*
 * Event data that requests username and password verification for an institution, posted as a
 * GripBus replay event; the username may be null.
 */
package com.welnemex.android.task.model

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.GripBus

data class NeedUsernamePasswordVerificationEvent(
  val taskId: String,
  val isPrimaryInstitution: Boolean,
  val institutionId: InstitutionId,
  val institutionName: String,
  val username: String?
) : GripBus.GripBusReplayEvent
