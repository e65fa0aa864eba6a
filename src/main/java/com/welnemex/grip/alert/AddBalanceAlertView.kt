/*
 * Inflates the form for a new balance alert into a vertical layout and connects it two ways. Going
 * out, each amount edit and each choice of the below or above button reaches callbacks as the
 * typed text or as ACCOUNT_BALANCE_LOW or ACCOUNT_BALANCE_HIGH. Coming in, render writes a
 * ConfigureAlertViewState back onto the widgets. The view keeps no alert state of its own besides
 * the widgets, so whoever owns callbacks must call render with each new state.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_HIGH
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_LOW
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.welnemex.widget.AccessibleEditText
import com.welnemex.grip.R

/**
 * A new balance alert: below or above which amount.
 */
class AddBalanceAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
  var callbacks: ConfigureAlertViewCallbacks? = null

  init {
    orientation = VERTICAL
    LayoutInflater.from(context).inflate(R.layout.view_add_balance_alert, this, true)
  }

  /**
   * These lookups must follow the init block above that inflates the layout, because Kotlin runs
   * property initializers and init blocks in declaration order. Placed earlier, findViewById would
   * find no view for the non-null properties.
   */
  val alertTypeGroup: RadioGroup = findViewById(R.id.alert_type_group)
  val belowButton: RadioButton = findViewById(R.id.when_below_button)
  val aboveButton: RadioButton = findViewById(R.id.when_above_button)
  val amountEditText: AccessibleEditText = findViewById(R.id.amount)
  init {
    // While callbacks is null, edits and choices are dropped rather than queued.
    amountEditText.addAfterTextChangedListener { callbacks?.onAmountChanged(it.toString()) }
    alertTypeGroup.setOnCheckedChangeListener { _, checkedId ->
      when (checkedId) {
        R.id.when_below_button -> callbacks?.onAlertTypeSelected(ACCOUNT_BALANCE_LOW)
        R.id.when_above_button -> callbacks?.onAlertTypeSelected(ACCOUNT_BALANCE_HIGH)
      }
    }
  }

  fun render(configureAlertViewState: ConfigureAlertViewState) {
    if (configureAlertViewState.section == AlertSection.BALANCE && configureAlertViewState.addAlert) {
      val selectable = configureAlertViewState.selectableAlerts.map { it.alertType }
      belowButton.isEnabled = configureAlertViewState.isDialogEnabled && ACCOUNT_BALANCE_LOW in selectable
      aboveButton.isEnabled = configureAlertViewState.isDialogEnabled && ACCOUNT_BALANCE_HIGH in selectable
      // Any selected type other than ACCOUNT_BALANCE_HIGH checks the below button. When the
      // checked button changes, RadioGroup.check fires the listener set in init, so render can
      // echo a selection back through callbacks.
      alertTypeGroup.check(if (configureAlertViewState.selectedAlert.alertType == ACCOUNT_BALANCE_HIGH) R.id.when_above_button else R.id.when_below_button)
      amountEditText.setTextIfChangedAndSetCursorAtEnd(configureAlertViewState.amount)
    }
    // Sits outside the section check, so every state enables or disables the amount field, even
    // one for another section or for editing.
    amountEditText.setEnabled(configureAlertViewState.isDialogEnabled)
  }
}
