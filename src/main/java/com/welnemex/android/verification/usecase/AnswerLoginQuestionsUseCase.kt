/*
 * Submits the current user's answers to a verification task's login questions and turns the HTTP
 * reply into a TaskResult tagged with that task's id. run looks up the current user's welnemexId,
 * converts the AnswerLoginQuestionsEvent with toNetwork, awaits the API call, then branches on the
 * status code.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.verification.network.VerificationApi

class AnswerLoginQuestionsUseCase(
    private val api: VerificationApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<AnswerLoginQuestionsEvent, TaskResult>(dispatchers) {

    /**
     * @return [TaskResult.Success] if the response code is 204
     * @return [TaskResult.Error] otherwise, after passing the response to the error handler
     */
    override suspend fun run(params: AnswerLoginQuestionsEvent): TaskResult =
        api
            .answerLoginQuestions(
                requireCurrentUserUseCase.run().welnemexId,
                params.taskId,
                params.toNetwork(),
            )
            .await()
            .let {
                // Only 204 counts as success; any other code, even 200, takes the error path.
                when (it.code) {
                    204 -> TaskResult.Success(taskId = TaskId(params.taskId))
                    else -> {
                        // The error handler sees the response before the Error result is returned,
                        // and both outcomes carry the same task id.
                        handler.handleResponse(it)
                        return TaskResult.Error(taskId = TaskId(params.taskId))
                    }
                }
            }
}
