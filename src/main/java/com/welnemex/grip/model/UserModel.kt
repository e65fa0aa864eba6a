/*
 * Turns login-step answers into tasks of the session. Two bus handlers and one direct method each
 * start a use case through the task manager, and the callback posts the task's result on the bus.
 * changePasscode starts its task with no callback. The model registers on the bus during
 * construction, so its handlers are live once it exists.
 */
package com.welnemex.grip.model

import com.squareup.otto.Subscribe
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase
import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordEvent
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase

/**
 * Runs the user's answers to an institution's login task (security questions, the chosen login
 * option, a verified username and password) as tasks of the session, and posts each task's
 * [com.welnemex.android.network.model.TaskResult] on the bus. Answers arrive as bus events.
 */
class UserModel(
    private val bus: GripBus,
    private val taskManager: TaskManager,
    private val answerLoginQuestionsUseCase: AnswerLoginQuestionsUseCase,
    private val selectLoginOptionUseCase: SelectLoginOptionUseCase,
    private val verifiedUsernamePasswordUseCase: VerifiedUsernamePasswordUseCase,
    private val changePasscodeUseCase: ChangePasscodeUseCase,
) {

    init {
        bus.register(this)
    }

    @Subscribe
    fun onAnswerLoginQuestions(event: AnswerLoginQuestionsEvent) {
        // The event itself is the use case's input, so no parameters are built here.
        taskManager.launchRegisteredUseCase(answerLoginQuestionsUseCase, event) { bus.post(it) }
    }

    @Subscribe
    fun onVerifiedUsernamePassword(event: VerifiedUsernamePasswordEvent) {
        taskManager.launchRegisteredUseCase(verifiedUsernamePasswordUseCase, event) { bus.post(it) }
    }

    /**
     * Called directly rather than through the bus; taskId and option are wrapped into Params for
     * the use case.
     */
    fun selectLoginOption(taskId: String, option: LoginOption) {
        taskManager.launchRegisteredUseCase(
            selectLoginOptionUseCase,
            SelectLoginOptionUseCase.Params(taskId, option),
        ) { bus.post(it) }
    }

    fun changePasscode(passcode: Passcode) {
        // No callback is passed, so this model posts nothing on the bus for the passcode change.
        taskManager.launchRegisteredUseCase(changePasscodeUseCase, passcode)
    }
}
