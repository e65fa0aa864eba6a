/*
 * Gives the security questions screen its own part of a view state.
 */
package com.welnemex.grip.login.question

interface SignInQuestionsViewState {
    val questionsState: SignInQuestionsModelState
}
