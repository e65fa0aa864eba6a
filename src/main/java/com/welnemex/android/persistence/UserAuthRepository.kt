package com.welnemex.android.persistence

import io.reactivex.Flowable

/** What the app keeps about unlocking the current user's session with the passcode. */
interface UserAuthRepository {

    /** Wrong passcodes entered in a row; a right one sets it back to 0. */
    var numberOfAttempts: Int

    var shouldShowPasscode: Boolean

    fun shouldShowPasscode(): Boolean

    var showUserSelectionList: Boolean

    /** Emits the current count, then each new one. */
    fun observePasscodeAttempts(): Flowable<PasscodeAttempt>
}
