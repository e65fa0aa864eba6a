package com.welnemex.grip.widget.account

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R

/**
 * The questions an institution asks before the accounts being added are linked: one field per
 * question and a button that hands the answers, in the questions' order, to [Callbacks].
 */
class AddAccountVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Callbacks {
        fun onVerificationAnswersSubmitted(answers: List<String>)
    }

    private var callbacks: Callbacks? = null
    private val answerFields = mutableListOf<EditText>()

    init {
        orientation = VERTICAL
        GripApplication.injectableComponent.inject(this)
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    /** Shows [questions]; the button is on once every question has an answer. */
    fun render(questions: List<String>) {
        removeAllViews()
        answerFields.clear()
        val submit = Button(context).apply {
            setText(R.string.submit)
            isEnabled = false
            setOnClickListener { callbacks?.onVerificationAnswersSubmitted(answerFields.map { it.text.toString() }) }
        }
        questions.forEach { question ->
            addView(TextView(context).apply { text = question })
            val field = EditText(context)
            field.doAfterTextChanged { submit.isEnabled = answerFields.all { it.text.isNotBlank() } }
            answerFields += field
            addView(field)
        }
        addView(submit)
    }
}
