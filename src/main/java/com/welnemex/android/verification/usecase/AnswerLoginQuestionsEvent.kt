package com.welnemex.android.verification.usecase

import com.welnemex.android.verification.network.NetworkAnswerLoginQuestions

/** The user's answers to the login questions of task [taskId]. */
data class AnswerLoginQuestionsEvent(val taskId: String, val answers: List<String>)

fun AnswerLoginQuestionsEvent.toNetwork(): NetworkAnswerLoginQuestions = NetworkAnswerLoginQuestions(answers)
