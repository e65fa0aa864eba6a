package com.welnemex.grip.widget.deposit

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.welnemex.grip.R
import java.math.BigDecimal

/**
 * The first step of a check deposit: the check's amount. Continue is offered once the amount is
 * above zero; the deposit limits button is shown when the institution has limits to tell.
 */
class DepositCheckAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val amountInput = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        setHint(R.string.amount)
    }
    private val continueButton = Button(context).apply { setText(R.string.deposit_continue) }
    val depositLimits = Button(context).apply { setText(R.string.deposit_limits) }

    init {
        orientation = VERTICAL
        addView(amountInput)
        addView(continueButton)
        addView(depositLimits)
        amountInput.doAfterTextChanged { continueButton.isEnabled = amount() != null }
        continueButton.isEnabled = false
    }

    fun setOnContinueClickedListener(listener: (BigDecimal) -> Unit) {
        continueButton.setOnClickListener { amount()?.let(listener) }
    }

    fun clear() {
        amountInput.text = null
    }

    private fun amount(): BigDecimal? =
        amountInput.text.toString().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
}
