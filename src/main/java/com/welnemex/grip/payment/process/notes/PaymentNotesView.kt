/*
 * Builds a vertical panel with a memo field, a comment field, a character counter under each, and
 * save and cancel buttons. Text edits, the keyboard done action and button clicks are passed out
 * through the callbacks. Render pushes state back in and recolours each field and its counter once
 * the text reaches its length limit.
 */
package com.welnemex.grip.payment.process.notes

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PaymentNotesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * This must be set before the user types or taps, because every listener installed in init
     * calls it directly.
     */
    lateinit var callbacks: PaymentNotesCallbacks

    val scrollView: ScrollView
    val memoLayout: TextInputLayout
    val memo: TextInputEditText
    val memoHint: TextView
    val memoCounter: TextView
    val commentLayout: TextInputLayout
    val comment: TextInputEditText
    val commentHint: TextView
    val commentCounter: TextView
    val saveButton: Button
    val cancelButton: Button

    /**
     * These limits come from integer resources and are used by both the input filter and the
     * counter text.
     */
    private val memoMaxSize: Int
    private val commentMaxSize: Int

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_payment_memo, this, true)
        setBackgroundColor(getColorIntFromAttr(context, R.attr.primary_content_background_color))
        scrollView = findViewById(R.id.scroll_view)
        memoLayout = findViewById(R.id.edit_memo_layout)
        memo = findViewById(R.id.edit_memo)
        memoHint = findViewById(R.id.edit_memo_hint)
        memoCounter = findViewById(R.id.edit_memo_counter)
        commentLayout = findViewById(R.id.edit_comment_layout)
        comment = findViewById(R.id.edit_comment)
        commentHint = findViewById(R.id.edit_comment_hint)
        commentCounter = findViewById(R.id.edit_comment_counter)
        saveButton = findViewById(R.id.positive_button)
        cancelButton = findViewById(R.id.negative_button)

        //  Show scroll indicators on top and bottom edges
        ViewCompat.setScrollIndicators(scrollView, ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM)

        memoMaxSize = context.resources.getInteger(R.integer.memo_max_size)
        // Using += appends a length filter and keeps any filters already on the field, so typing
        // or pasting can never go past memoMaxSize characters.
        memo.filters += InputFilter.LengthFilter(memoMaxSize)
        memo.addAfterTextChangedListener {
            // Empty text is reported as null, so a cleared field and a missing memo look the same
            // to the callbacks.
            callbacks.onMemoUpdated(it.toString().takeIf { it.isNotEmpty() })
        }

        commentMaxSize = context.resources.getInteger(R.integer.comment_max_size)
        comment.filters += InputFilter.LengthFilter(commentMaxSize)
        comment.addAfterTextChangedListener {
            callbacks.onCommentUpdated(it.toString().takeIf { it.isNotEmpty() })
        }
        // The keyboard's done action on the comment field saves, but unlike the save button it
        // does not hide the keyboard here.
        comment.setIMEActionDoneListener { callbacks.onSaveNotes() }

        saveButton.setOnClickListener {
            callbacks.onSaveNotes()
            ViewUtil.hideKeyboard(it)
        }

        cancelButton.setOnClickListener {
            callbacks.onCancelNotes()
            ViewUtil.hideKeyboard(it)
        }
    }

    /**
     * Only the memo field's visibility depends on state; the comment field keeps whatever
     * visibility the layout gives it.
     */
    fun render(state: PaymentNotesViewState) {
        memoLayout.isVisible = state.memoEnabled
        memo.setTextIfChanged(state.memo)
        // A null memo counts as zero; for example, "abc" with a limit of 200 shows "3/200".
        memoCounter.text = "${state.memo?.length ?: 0}/${memoMaxSize}"
        // Colours change only when the memo is non-null, so a null memo keeps the colours from the
        // previous render.
        state.memo?.let {
            // The filter stops input at the limit, so this check is true exactly at the limit:
            // with a limit of 10, 10 characters turn alert and 9 stay normal.
            if (it.length >= memoMaxSize) {
                memo.setTextColor(getColorIntFromAttr(context, R.attr.body_text_alert_color))
                memoCounter.setTextColor(getColorIntFromAttr(context, R.attr.body_text_alert_color))
            } else {
                memo.setTextColor(getColorIntFromAttr(context, R.attr.body_text_theme_color))
                memoCounter.setTextColor(getColorIntFromAttr(context, R.attr.body_text_primary_color))
            }
        }
        // The comment follows the same counter and colour rules as the memo, using commentMaxSize.
        comment.setTextIfChanged(state.comment)
        commentCounter.text = "${state.comment?.length ?: 0}/${commentMaxSize}"
        state.comment?.let {
            if (it.length >= commentMaxSize) {
                comment.setTextColor(getColorIntFromAttr(context, R.attr.body_text_alert_color))
                commentCounter.setTextColor(getColorIntFromAttr(context, R.attr.body_text_alert_color))
            } else {
                comment.setTextColor(getColorIntFromAttr(context, R.attr.body_text_theme_color))
                commentCounter.setTextColor(getColorIntFromAttr(context, R.attr.body_text_primary_color))
            }
        }
    }
}
