package com.welnemex.android.verification.network

/** The task step answering an institution's login questions. */
data class NetworkAnswerLoginQuestions(val answers: List<String>) {
    val type = "AnswerLoginQuestions"
}
