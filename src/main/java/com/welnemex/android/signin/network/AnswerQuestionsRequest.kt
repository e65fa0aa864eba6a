package com.welnemex.android.signin.network

/** The answers to the questions a sign-in asked, in the order they were asked. */
data class AnswerQuestionsRequest(val answers: List<String>)
