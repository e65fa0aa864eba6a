package com.welnemex.grip.manager

import android.content.Context
import android.content.SharedPreferences
import com.welnemex.android.persistence.PasscodeAttempt
import com.welnemex.android.persistence.UserAuthRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.UUID

/**
 * Passcode state of one local user: whether the passcode must be asked for before the main screen
 * shows, whether the user list is shown with it, whether biometrics may be prompted at once, and
 * how many wrong passcodes were entered. A new instance is made wherever one is needed, so all of
 * it is kept in the user's shared preferences.
 */
class PasscodeManager(context: Context, localUserId: UUID) : UserAuthRepository {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("passcode_$localUserId", Context.MODE_PRIVATE)

    override var shouldShowPasscode: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_SHOW_PASSCODE, true)
        set(value) {
            preferences.edit().putBoolean(KEY_SHOULD_SHOW_PASSCODE, value).apply()
        }

    override fun shouldShowPasscode(): Boolean = shouldShowPasscode

    /** Whether the passcode is asked for before the session is shown again. */
    fun shouldCheckForPasscode(): Boolean = shouldShowPasscode

    override var showUserSelectionList: Boolean
        get() = preferences.getBoolean(KEY_SHOW_USER_SELECTION_LIST, false)
        set(value) {
            preferences.edit().putBoolean(KEY_SHOW_USER_SELECTION_LIST, value).apply()
        }

    override var numberOfAttempts: Int
        get() = preferences.getInt(KEY_NUMBER_OF_ATTEMPTS, 0)
        set(value) {
            preferences.edit().putInt(KEY_NUMBER_OF_ATTEMPTS, value).apply()
        }

    /**
     * False after [suppressInitialAutoPromptBiometric] until the passcode screen has read it once.
     */
    val autoPromptBiometric: Boolean
        get() = preferences.getBoolean(KEY_AUTO_PROMPT_BIOMETRIC, true).also { autoPrompt ->
            if (!autoPrompt) {
                preferences.edit().putBoolean(KEY_AUTO_PROMPT_BIOMETRIC, true).apply()
            }
        }

    /**
     * The next passcode screen waits for the user to ask for biometrics instead of prompting at
     * once.
     */
    fun suppressInitialAutoPromptBiometric() {
        preferences.edit().putBoolean(KEY_AUTO_PROMPT_BIOMETRIC, false).apply()
    }

    /**
     * The current attempt count, then every change of it.
     */
    override fun observePasscodeAttempts(): Flowable<PasscodeAttempt> =
        Observable.create<PasscodeAttempt> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == KEY_NUMBER_OF_ATTEMPTS) {
                    emitter.onNext(PasscodeAttempt(numberOfAttempts))
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            emitter.onNext(PasscodeAttempt(numberOfAttempts))
        }.toFlowable(BackpressureStrategy.LATEST)

    companion object {
        private const val KEY_SHOULD_SHOW_PASSCODE = "shouldShowPasscode"
        private const val KEY_SHOW_USER_SELECTION_LIST = "showUserSelectionList"
        private const val KEY_NUMBER_OF_ATTEMPTS = "numberOfAttempts"
        private const val KEY_AUTO_PROMPT_BIOMETRIC = "autoPromptBiometric"
    }
}
