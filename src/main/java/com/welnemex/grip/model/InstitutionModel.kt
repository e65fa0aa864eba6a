package com.welnemex.grip.model

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.utils.GripBus

/**
 * The session's institution work: searching institutions to add and reading the primary
 * institution's locations. Made at session start, it lives as long as the session.
 */
class InstitutionModel(
    val bus: GripBus,
    val institutionSearchUseCase: InstitutionSearchUseCase,
    val getInstitutionLocationsUseCase: GetInstitutionLocationsUseCase,
    val taskManager: TaskManager,
)
