package com.welnemex.android.signin.model

/** What an institution's login questions ask for: answers to security questions or a one-time code. */
enum class LoginQuestionType {
    SECURITY_QUESTIONS,
    ONE_TIME_CODE,
}
