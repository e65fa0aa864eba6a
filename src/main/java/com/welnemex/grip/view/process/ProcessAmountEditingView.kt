/*
 * Stacks a decimal EditText above a hidden warning TextView and runs every text change through the
 * handler given to setAmountHandler. Each edit is parsed to a BigDecimal, and empty or unparsable
 * text counts as zero. The handler decides whether the warning shows and with what text, and it is
 * then told the new amount. Edits made while no handler is set change nothing else.
 */
package com.welnemex.grip.view.process

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.welnemex.android.common.ui.StringProvider
import java.math.BigDecimal

/**
 * The amount of a process: a decimal field, its hint, and the warning its [AmountHandler] gives
 * for an amount it finds wrong.
 */
class ProcessAmountEditingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface AmountHandler {
        /** Only asked for amounts that [shouldDisplayWarning] flags. */
        fun getInvalidAmountText(amount: BigDecimal): StringProvider
        fun shouldDisplayWarning(amount: BigDecimal): Boolean
        fun onAmountUpdated(amount: BigDecimal)
    }

    private var amountHandler: AmountHandler? = null
    private val amount = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
    private val warning = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        addView(amount)
        addView(warning)
        amount.doAfterTextChanged { text ->
            val value = text?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val handler = amountHandler ?: return@doAfterTextChanged
            val showWarning = handler.shouldDisplayWarning(value)
            warning.isVisible = showWarning
            warning.text = if (showWarning) handler.getInvalidAmountText(value).provideString(context) else null
            // The handler hears the amount after the warning is updated, whether or not the
            // warning shows.
            handler.onAmountUpdated(value)
        }
    }

    fun setAmountHandler(handler: AmountHandler?) {
        amountHandler = handler
    }

    fun setAmount(value: BigDecimal) {
        val text = value.toPlainString()
        // The text is replaced only when its numeric value differs, so the user's own text
        // survives. Setting 5.0 over "5.0" does nothing, but 5.00 rewrites it, because BigDecimal
        // equality also compares scale. Any rewrite fires the text listener, which calls
        // onAmountUpdated again.
        if (amount.text.toString().toBigDecimalOrNull() != value) amount.setText(text)
    }

    fun setHint(hint: StringProvider?) {
        amount.hint = hint?.provideString(context)
    }

    fun setEditingEnabled(enabled: Boolean) {
        amount.isEnabled = enabled
    }
}
