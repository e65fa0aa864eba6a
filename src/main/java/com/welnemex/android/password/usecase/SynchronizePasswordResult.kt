package com.welnemex.android.password.usecase

/** Whether the bank took the password sent to bring the stored credentials back in sync. */
sealed class SynchronizePasswordResult {
    object Success : SynchronizePasswordResult()
    object Error : SynchronizePasswordResult()
}
