/*
 * Questions travel in the arguments as a string list, and each becomes a ChallengeVo with an empty
 * answer that the adapter fills in. The adapter reports through onAllQuestionsAnswered and
 * onAnswersStillRequired, which switch Submit on and off. The show listener runs validateInput
 * once so Submit starts in the right state. The answers are posted to the task in question order,
 * then an activity implementing Callbacks gets the challenges.
 */
package com.welnemex.grip.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welnemex.android.signin.model.LoginQuestionType
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsEvent
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.adapter.SignInAnswerQuestionsAdapter

/**
 * Asks the questions an institution's login task needs answered; the answers go to the task
 * through the session's bus, and the host activity is told.
 */
class SecurityQuestionsDialogFragment : DialogFragment(), SignInAnswerQuestionsAdapter.CallbackListener {

    interface Callbacks {
        fun onQuestionsAnswered(taskId: String, challenges: MutableList<ChallengeVo>)
    }

    companion object {
        private const val ARG_TASK_ID = "taskId"
        /**
         * When true, the dialog shows the incorrect-answers message above the questions.
         */
        private const val ARG_LAST_ANSWERED_INCORRECTLY = "lastAnsweredIncorrectly"
        private const val ARG_INSTITUTION_NAME = "institutionName"
        private const val ARG_QUESTIONS = "questions"

        fun newInstance(
            taskId: String,
            questionType: LoginQuestionType,
            lastAnsweredIncorrectly: Boolean,
            institutionName: String,
            questions: List<String>,
        ) = SecurityQuestionsDialogFragment().apply {
            arguments = bundleOf(
                ARG_TASK_ID to taskId,
                ARG_LAST_ANSWERED_INCORRECTLY to lastAnsweredIncorrectly,
                ARG_INSTITUTION_NAME to institutionName,
                ARG_QUESTIONS to ArrayList(questions),
            )
        }
    }

    private lateinit var adapter: SignInAnswerQuestionsAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Not cancelable, so the dialog leaves the screen only by submitting.
        isCancelable = false
        val questions = args.getStringArrayList(ARG_QUESTIONS).orEmpty()
        adapter = SignInAnswerQuestionsAdapter(requireContext(), this, questions.map { ChallengeVo(it, "") }.toMutableList())
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_INSTITUTION_NAME))
            .apply { if (args.getBoolean(ARG_LAST_ANSWERED_INCORRECTLY)) setMessage(R.string.sign_in_incorrect_answers) }
            .setView(ListView(requireContext()).also { it.adapter = adapter })
            .setPositiveButton(R.string.submit) { _, _ -> submitAnswers() }
            .create()
            .apply { setOnShowListener { adapter.validateInput() } }
    }

    /**
     * Null while there is no AlertDialog, in which case the two callbacks change nothing.
     */
    private fun submitButton() = (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)

    override fun onAllQuestionsAnswered() {
        submitButton()?.isEnabled = true
    }

    override fun onAnswersStillRequired() {
        submitButton()?.isEnabled = false
    }

    override fun submitAnswers() {
        val taskId = requireArguments().getString(ARG_TASK_ID)!!
        // The bus gets only the answer strings, in question order, while the activity gets the
        // ChallengeVo list itself.
        val challenges = adapter.challenges
        (requireActivity().application as GripApplication).requireUserComponent().bus
            .post(AnswerLoginQuestionsEvent(taskId, challenges.map { it.answer }))
        (activity as? Callbacks)?.onQuestionsAnswered(taskId, challenges)
        // Allows state loss so the dialog also closes if submitting comes after the activity has
        // saved its state.
        dismissAllowingStateLoss()
    }
}
