package com.welnemex.android.task.model

import com.welnemex.android.signin.model.LoginOption

/** An institution asks how to deliver its one-time code. */
data class LoginOptionsReceivedEvent(
    val taskId: String,
    val institutionName: String,
    val loginOptions: List<LoginOption>,
)
