/*
 * Shows the security questions from the shared sign-in view model's state, collects one typed
 * answer per question through a list adapter, and sends the answers back in question order. Each
 * state update goes through render. Render rebuilds the adapter only when the question list
 * changes, then mirrors the submitting flag and the error. The adapter's callbacks turn the submit
 * button on and off.
 */
package com.welnemex.grip.login.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.grip.R
import com.welnemex.grip.adapter.SignInAnswerQuestionsAdapter
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * The security questions the institution asks before signing in; the answers go to the sign-in
 * view model in the order of the questions.
 */
class SignInQuestionsFragment : BaseFragment(), SignInAnswerQuestionsAdapter.CallbackListener {

    companion object {
        fun newInstance() = SignInQuestionsFragment()
    }

    /**
     * Inject must set this before the view model is first read, because the activityViewModels
     * lambda reads it; an unset lateinit throws at that point.
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    // Shared with the activity's sign-in view model
    private val viewModel: SignInQuestionsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    private lateinit var list: ListView
    private lateinit var error: TextView
    private lateinit var progress: ProgressBar
    private lateinit var submit: Button
    /**
     * Stays null until the first render after each view creation; questions holds the list this
     * adapter was built from.
     */
    private var adapter: SignInAnswerQuestionsAdapter? = null
    private var questions: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in_questions, container, false).apply {
            list = findViewById(R.id.sign_in_questions_list)
            error = findViewById(R.id.sign_in_questions_error)
            progress = findViewById(R.id.sign_in_questions_progress)
            submit = findViewById(R.id.sign_in_questions_submit)
            submit.setOnClickListener { submitAnswers() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both are cleared so that, when the view is recreated, the first render builds an adapter
        // for the new ListView even if the questions have not changed.
        adapter = null
        questions = null
        viewModel.viewState.observe(viewLifecycleOwner) { render(it.questionsState) }
    }

    private fun render(state: SignInQuestionsModelState) {
        // New questions start with empty answers; the same questions keep what was typed.
        if (state.questions != questions) {
            questions = state.questions
            adapter = SignInAnswerQuestionsAdapter(requireContext(), this, state.questions.map { ChallengeVo(it, "") }.toMutableList())
            list.adapter = adapter
        }
        // This is set before validateInput runs, because onAllQuestionsAnswered reads it to keep
        // submit off while the answers are being checked.
        adapter?.isEnabled = !state.isSubmitting
        progress.isVisible = state.isSubmitting
        error.text = state.error?.provideString(requireContext())
        error.isVisible = state.error != null
        adapter?.validateInput()
    }

    override fun onAllQuestionsAnswered() {
        submit.isEnabled = adapter?.isEnabled == true
    }

    override fun onAnswersStillRequired() {
        submit.isEnabled = false
    }

    override fun submitAnswers() {
        // Answers keep the adapter's order, which was built from state.questions, so the questions
        // ["Pet?", "City?"] send ["Rex", "Oslo"]; if there is no adapter yet, nothing is sent.
        val challenges = adapter?.challenges ?: return
        viewModel.onQuestionsAnswered(challenges.map { it.answer })
    }
}
