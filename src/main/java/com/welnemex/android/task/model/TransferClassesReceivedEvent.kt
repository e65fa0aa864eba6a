package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.TransferClass

/** When the transfer can be carried out, as the task offers it. */
data class TransferClassesReceivedEvent(val taskId: String, val classes: List<TransferClass>)
