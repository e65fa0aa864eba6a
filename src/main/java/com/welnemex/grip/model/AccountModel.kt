package com.welnemex.grip.model

import com.welnemex.android.account.usecase.BusCreateAccountUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.utils.GripBus

/**
 * The session's account work that reports on the bus: adding an institution's accounts runs as a
 * task of the session. Made at session start, it lives as long as the session.
 */
class AccountModel(
    val bus: GripBus,
    val busCreateAccountUseCase: BusCreateAccountUseCase,
    val taskManager: TaskManager,
)
