package com.welnemex.android.task.model

/** Signing in to an institution failed; [message] says why when the server told. */
data class LoginFailedEvent(val taskId: String, val message: String?)
