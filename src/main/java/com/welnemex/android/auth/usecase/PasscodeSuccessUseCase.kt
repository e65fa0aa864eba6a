/*
 * Completes a successful passcode unlock. It first runs device and registration sync plus an
 * APP_UNLOCK activity post through the task manager, then starts both sync layers and triggers a
 * sync. Finally it clears the flags that would show the passcode and user selection screens again.
 */
package com.welnemex.android.auth.usecase

import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.network.UserActivityMethod
import com.welnemex.android.user.network.UserActivityRequest
import com.welnemex.android.user.network.UserActivityType
import com.welnemex.android.user.usecase.PostUserActivityUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

public class PasscodeSuccessUseCase(
    private val syncDeviceAndRegistrationUseCase: SyncDeviceAndRegistrationUseCase,
    private val postUserActivityUseCase: PostUserActivityUseCase,
    private val authRepository: UserAuthRepository,
    private val conversationsSyncLayer: ConversationsSyncLayer,
    private val syncLayer: SyncLayer,
    private val syncUtil: SyncUtil,
    private val taskManager: TaskManager,
    private val currentTimeProvider: DateUtil.CurrentTimeProvider,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<UserActivityMethod, Unit>(dispatcherProvider){

    override suspend fun run(params: UserActivityMethod) {
        updateDeviceAndPostActivity(params)
        syncLayer.start()
        conversationsSyncLayer.start()
        syncUtil.sync()
        // If any earlier call throws, run exits before these assignments, so the passcode and user
        // selection flags keep their current values.
        authRepository.shouldShowPasscode = false
        authRepository.showUserSelectionList = false
    }

    // Runs device sync and activity posting as a registered background task
    // instead of in the caller's scope
    private suspend fun updateDeviceAndPostActivity(params: UserActivityMethod) {
        taskManager.launchRegisteredBackgroundTask {
            // A failure in device sync is swallowed so the unlock activity is still posted, but
            // failures from the post itself are not caught here.
            try {
                syncDeviceAndRegistrationUseCase.run(Unit)
            } catch (ignore: Throwable) {
            }

            val request = UserActivityRequest(
                activityType = UserActivityType.APP_UNLOCK,
                method = params,
                occurredAt = currentTimeProvider.currentTime()
            )
            postUserActivityUseCase.run(request)
        }
    }
}
