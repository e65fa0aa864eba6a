package com.welnemex.grip.activity.decorator

import android.content.Context
import com.squareup.otto.Subscribe
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.event.AccountDormantEvent
import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent
import com.welnemex.android.network.event.PasswordExpiredEvent
import com.welnemex.android.network.event.SSLFailedEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.sync.event.OverallSyncStatusEvent
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.LoginOptionsReceivedEvent
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent
import com.welnemex.android.task.model.NeedUsernamePasswordVerificationEvent
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.grip.activity.BaseActivity

/**
 * Hands the bus events that need the user's attention to the activity while it is in the
 * foreground: security questions, login options and credential checks of a running task, locked
 * or dormant accounts, credentials out of sync, certificate failures, sync status, rejected
 * sessions, failed interactive logins and expired passwords. While one task's verification dialog
 * is showing, repeats of it for the same task are dropped until the user answers or the task ends.
 */
class VerificationHandlingDecorator<T : BaseActivity>(activity: T, private val bus: GripBus) : ActivityDecorator<T>(activity) {

    /**
     * What the activity does with each event.
     */
    interface VerificationHandlingActivity {
        fun getContext(): Context

        /**
         * False while the activity shows its own flow for these events, e.g. during sign-in.
         */
        fun shouldHandleEvents(): Boolean = true

        fun handleTaskEnded()

        fun handleLoginQuestions(event: LoginQuestionsReceivedEvent)

        fun handleLoginOptions(event: LoginOptionsReceivedEvent)

        fun handleVerifyUsernameAndPassword(event: NeedUsernamePasswordVerificationEvent)

        fun handleSyncCredentials(event: CredentialsOutOfSyncEvent?)

        fun handleSSLFailedEvent()

        fun handleSubscriberLocked()

        fun handleAccountLocked(event: AccountLockedEvent)

        fun handleAccountDormant(event: AccountDormantEvent)

        fun handleSyncStatus(event: OverallSyncStatusEvent)

        fun handleUnauthorized(event: UnauthorizedEvent)

        fun handleLoginInteractiveFailed(event: LoginInteractiveFailedEvent)

        fun handlePasswordExpired()
    }

    /** The task whose verification dialog is showing, or null. */
    private var pendingTaskId: String? = null

    override fun onActivityResume() {
        super.onActivityResume()
        bus.registerForReplay(this)
    }

    override fun onActivityPause() {
        super.onActivityPause()
        bus.unregister(this)
    }

    fun onQuestionsAnswered(taskId: String, challenges: List<ChallengeVo>) = clearPendingTask(taskId)

    fun onOptionSelected(taskId: String, selectedOption: LoginOption) = clearPendingTask(taskId)

    fun onPasswordVerified(taskId: String, username: String, password: String, institutionId: InstitutionId) =
        clearPendingTask(taskId)

    /** True while a task's verification dialog is showing. */
    fun isHandlingSyncTask(): Boolean = pendingTaskId != null

    private fun clearPendingTask(taskId: String) {
        if (taskId == pendingTaskId) pendingTaskId = null
    }

    private fun startPendingTask(taskId: String): Boolean {
        if (!activity.shouldHandleEvents() || taskId == pendingTaskId) return false
        pendingTaskId = taskId
        return true
    }

    @Subscribe
    fun onLoginQuestions(event: LoginQuestionsReceivedEvent) {
        if (startPendingTask(event.taskId)) activity.handleLoginQuestions(event)
    }

    @Subscribe
    fun onLoginOptions(event: LoginOptionsReceivedEvent) {
        if (startPendingTask(event.taskId)) activity.handleLoginOptions(event)
    }

    @Subscribe
    fun onVerifyUsernameAndPassword(event: NeedUsernamePasswordVerificationEvent) {
        if (startPendingTask(event.taskId)) activity.handleVerifyUsernameAndPassword(event)
    }

    @Subscribe
    fun onTaskEnded(event: TaskEndedEvent) {
        if (event.taskId == pendingTaskId) {
            pendingTaskId = null
            activity.handleTaskEnded()
        }
    }

    @Subscribe
    fun onCredentialsOutOfSync(event: CredentialsOutOfSyncEvent) {
        if (activity.shouldHandleEvents()) activity.handleSyncCredentials(event)
    }

    @Subscribe
    fun onSSLFailed(@Suppress("UNUSED_PARAMETER") event: SSLFailedEvent) {
        activity.handleSSLFailedEvent()
    }

    @Subscribe
    fun onAccountLocked(event: AccountLockedEvent) {
        if (activity.shouldHandleEvents()) activity.handleAccountLocked(event)
    }

    @Subscribe
    fun onAccountDormant(event: AccountDormantEvent) {
        if (activity.shouldHandleEvents()) activity.handleAccountDormant(event)
    }

    @Subscribe
    fun onSyncStatus(event: OverallSyncStatusEvent) {
        if (activity.shouldHandleEvents()) activity.handleSyncStatus(event)
    }

    @Subscribe
    fun onUnauthorized(event: UnauthorizedEvent) {
        if (activity.shouldHandleEvents()) activity.handleUnauthorized(event)
    }

    @Subscribe
    fun onLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        if (activity.shouldHandleEvents()) activity.handleLoginInteractiveFailed(event)
    }

    @Subscribe
    fun onPasswordExpired(@Suppress("UNUSED_PARAMETER") event: PasswordExpiredEvent) {
        if (activity.shouldHandleEvents()) activity.handlePasswordExpired()
    }
}

/**
 * The activity as a context, read as a property the way the activities read their Java-style getter.
 */
val VerificationHandlingDecorator.VerificationHandlingActivity.context: Context
    get() = getContext()
