package com.welnemex.grip.login.question

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Narrows the sign-in view model to the security questions screen.
 */
interface SignInQuestionsViewModel {
    val viewState: NonNullMutableLiveData<out SignInQuestionsViewState>

    /** The answers, in the order of the questions. */
    fun onQuestionsAnswered(answers: List<String>)
}
