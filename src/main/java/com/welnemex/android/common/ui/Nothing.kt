package com.welnemex.android.common.ui

/** [UserInputStateMachine] before anything is typed. */
internal object Nothing : UserInputStateMachine()
