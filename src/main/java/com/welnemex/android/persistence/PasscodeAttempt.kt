package com.welnemex.android.persistence

/** How many wrong passcodes were entered in a row. */
data class PasscodeAttempt(val numberOfAttempts: Int)
