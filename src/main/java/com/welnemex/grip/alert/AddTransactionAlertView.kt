/*
 * Inflates the form for a new transaction alert into a vertical layout and connects it two ways.
 * Going out, amount edits and the choice of credit or debit reach callbacks as text or as
 * TRANSACTION_CREDIT or TRANSACTION_DEBIT. Coming in, render writes a ConfigureAlertViewState back
 * onto the widgets, including a helper text. The widgets hold the only local state, so the
 * callback owner has to render each new state.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnemex.android.alert.model.AlertConfigurationType.TRANSACTION_CREDIT
import com.welnemex.android.alert.model.AlertConfigurationType.TRANSACTION_DEBIT
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.welnemex.widget.AccessibleEditText
import com.welnemex.grip.R

/**
 * A new transaction alert: a credit or a debit over which amount.
 */
class AddTransactionAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
  var callbacks: ConfigureAlertViewCallbacks? = null

  init {
    orientation = VERTICAL
    LayoutInflater.from(context).inflate(R.layout.view_add_transaction_alert, this, true)
  }

  /**
   * These lookups must stay below the inflating init block, because Kotlin runs initializers in
   * declaration order. Moved above it, they would look up views that don't exist yet.
   */
  val alertTypeGroup: RadioGroup = findViewById(R.id.alert_type_group)
  val creditButton: RadioButton = findViewById(R.id.credit_button)
  val debitButton: RadioButton = findViewById(R.id.debit_button)
  val amountEditText: AccessibleEditText = findViewById(R.id.amount)
  val helperTextLabel: TextView = findViewById(R.id.helper_text)
  init {
    // Edits and choices made while callbacks is null are lost.
    amountEditText.addAfterTextChangedListener { callbacks?.onAmountChanged(it.toString()) }
    alertTypeGroup.setOnCheckedChangeListener { _, checkedId ->
      when (checkedId) {
        R.id.credit_button -> callbacks?.onAlertTypeSelected(TRANSACTION_CREDIT)
        R.id.debit_button -> callbacks?.onAlertTypeSelected(TRANSACTION_DEBIT)
      }
    }
  }

  fun render(configureAlertViewState: ConfigureAlertViewState) {
    if (configureAlertViewState.section == AlertSection.TRANSACTION && configureAlertViewState.addAlert) {
      val selectable = configureAlertViewState.selectableAlerts.map { it.alertType }
      creditButton.isEnabled = configureAlertViewState.isDialogEnabled && TRANSACTION_CREDIT in selectable
      debitButton.isEnabled = configureAlertViewState.isDialogEnabled && TRANSACTION_DEBIT in selectable
      // Every type but TRANSACTION_DEBIT checks the credit button. A change of the checked button
      // also fires the listener from init, passing the type back through callbacks.
      alertTypeGroup.check(if (configureAlertViewState.selectedAlert.alertType == TRANSACTION_DEBIT) R.id.debit_button else R.id.credit_button)
      amountEditText.setTextIfChangedAndSetCursorAtEnd(configureAlertViewState.amount)
      // A null helper text gives the label empty text, clearing any text from an earlier state.
      helperTextLabel.setText(configureAlertViewState.helperText?.provideString(context))
    }
    // Runs for every state, whatever the section or mode, so the amount field always follows
    // isDialogEnabled.
    amountEditText.setEnabled(configureAlertViewState.isDialogEnabled)
  }
}
