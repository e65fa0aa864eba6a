/*
 * Inflates the end options layout, turns taps and typing into PaymentEndSelectionCallbacks events,
 * and redraws from a PaymentEndSelectionViewState. Each radio button only reports its option.
 * render then sets all three checks from the state, so the state decides which check stays. The
 * view reads nothing back from its own widgets.
 */
package com.welnemex.grip.payment.process.end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R

/** The ways a recurring payment can end, with the number of payments for the count option. */
class PaymentEndSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var callbacks: PaymentEndSelectionCallbacks? = null
    private val never: RadioButton
    private val endDate: RadioButton
    private val occurrencesOption: RadioButton
    private val occurrences: EditText
    private val submit: Button

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_payment_end_selection, this, true)
        never = findViewById(R.id.end_never)
        endDate = findViewById(R.id.end_date)
        occurrencesOption = findViewById(R.id.end_after_occurrences)
        occurrences = findViewById(R.id.occurrences)
        submit = findViewById(R.id.confirm)
        // These listeners read callbacks when they fire, so events before setCallbacks are
        // dropped.
        never.setOnClickListener { callbacks?.onEndOptionSelected(EndOption.NEVER) }
        endDate.setOnClickListener { callbacks?.onEndOptionSelected(EndOption.END_DATE) }
        occurrencesOption.setOnClickListener { callbacks?.onEndOptionSelected(EndOption.END_ON_FREQUENCY) }
        // The raw text is passed on, and it may be empty or not a number. Turning it into a count
        // is left to the receiver.
        occurrences.addAfterTextChangedListener { callbacks?.onOccurrencesUpdated(it.toString()) }
        submit.setOnClickListener { callbacks?.onEndSelectionSubmitted() }
    }

    fun setCallbacks(callbacks: PaymentEndSelectionCallbacks) {
        this.callbacks = callbacks
    }

    fun render(viewState: PaymentEndSelectionViewState) {
        never.isChecked = viewState.selectedOption == EndOption.NEVER
        endDate.isChecked = viewState.selectedOption == EndOption.END_DATE
        occurrencesOption.isChecked = viewState.selectedOption == EndOption.END_ON_FREQUENCY
        // The count field shows only for the option that ends after a number of payments.
        occurrences.isVisible = viewState.selectedOption == EndOption.END_ON_FREQUENCY
        // This is skipped while the field has focus, so a render never rewrites the text under the
        // cursor.
        if (!occurrences.hasFocus()) occurrences.setTextIfChanged(viewState.selectedOccurrences?.toString())
        // With PaymentEndModelState as the state, NEVER always enables submit, END_DATE needs a
        // date, and END_ON_FREQUENCY needs a count above 0. A count of 0 or null keeps submit off,
        // and so does no choice at all.
        submit.isEnabled = viewState.submitEnabled
    }
}
