/*
 * Relays a login task's security questions to listeners as a LoginQuestionsReceivedEvent,
 * including whether the last answer was wrong and the question type.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.signin.model.LoginQuestionType
import java.util.UUID

data class LoginQuestions(
  val questions: List<String>,
  val institutionName: String,
  val lastAnsweredIncorrectly: Boolean,
  val questionType: LoginQuestionType
) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    // Shadows the Option parameter with a nullable UUID, so an absent operation id is posted as
    // null.
    val operationId: UUID? = operationId.orNull()
    eventPoster.post(
      LoginQuestionsReceivedEvent(
        taskId,
        operationId,
        institutionName,
        questions,
        lastAnsweredIncorrectly,
        questionType
      )
    )
  }
}
