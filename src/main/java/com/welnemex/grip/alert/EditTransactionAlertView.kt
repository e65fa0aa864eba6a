/*
 * Provides the editing view for a transaction alert: a label naming the credit or debit condition,
 * an amount field with a leading currency symbol, and a helper text line. Edits to the amount flow
 * out through the attached callbacks, while state flows in through render. Content is refreshed
 * only for an existing alert in the transaction section; the enabled state of the amount field is
 * refreshed for any state.
 */
package com.welnemex.grip.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_HIGH
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_LOW
import com.welnemex.android.alert.model.AlertConfigurationType.DEPOSIT
import com.welnemex.android.alert.model.AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT
import com.welnemex.android.alert.model.AlertConfigurationType.TRANSACTION_CREDIT
import com.welnemex.android.alert.model.AlertConfigurationType.TRANSACTION_DEBIT
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.welnemex.widget.AccessibleEditText
import com.welnemex.android.common.ui.welnemex.widget.TextDrawable
import com.welnemex.grip.R

class EditTransactionAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
  /**
   * Nullable and assigned from outside; edits made while it is null reach no one.
   */
  var callbacks: ConfigureAlertViewCallbacks? = null

  // The layout has to be inflated before the child views are looked up
  init {
    LayoutInflater.from(context).inflate(R.layout.view_edit_transaction_alert, this, true)
  }

  /**
   * These lookups depend on the inflate block above having run first, which Kotlin guarantees by
   * running initializers in source order.
   */
  val infoLabel: TextView = findViewById(R.id.info_label)
  val amountEditText: AccessibleEditText = findViewById(R.id.amount)
  val helperTextLabel: TextView = findViewById(R.id.helper_text)
  init {
    // Registered only after amountEditText is assigned; callbacks is read at each edit, so it may
    // be set after construction.
    amountEditText.addAfterTextChangedListener { callbacks?.onAmountChanged(it.toString()) }
  }

  /**
   * Runs when this view is inflated from XML, once its children are in place.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    val symbol = resources.getString(R.string.currency_symbol)
    val color = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
    val size = resources.getDimensionPixelSize(R.dimen.large_text_size).toFloat()
    // 15 dp becomes e.g. 30 px at a density of 2 and separates the currency symbol from the typed
    // amount.
    val padding = ViewUtil.dipToPixels(context, 15f).toInt()
    amountEditText.setCompoundDrawables(TextDrawable(symbol, color, size, padding, false, false, "sans-serif-light"), null, null, null)
  }

  fun render(configureAlertViewState: ConfigureAlertViewState) {
    // Adding a new alert, or state for any other section, skips all three content updates.
    if (configureAlertViewState.section == AlertSection.TRANSACTION && !configureAlertViewState.addAlert) {
      // The label text comes from the alert type, e.g. TRANSACTION_DEBIT selects debit_is_over.
      infoLabel.setText(stringResourceForWhenLabel(configureAlertViewState.selectedAlert.alertType))
      amountEditText.setTextIfChangedAndSetCursorAtEnd(configureAlertViewState.amount)
      // A null helper text passes null to setText, which leaves the label empty instead of keeping
      // the previous text.
      helperTextLabel.setText(configureAlertViewState.helperText?.provideString(context))
    }
    // Runs outside the section check, so the field is enabled or disabled even when its content
    // was not refreshed.
    amountEditText.setEnabled(configureAlertViewState.isDialogEnabled)
  }

  /**
   * Maps from the alert type to the correct string resource to use in the view.
   */
  @StringRes
  private fun stringResourceForWhenLabel(alertType: AlertConfigurationType): Int = when (alertType) {
    TRANSACTION_CREDIT -> R.string.credit_is_over
    TRANSACTION_DEBIT -> R.string.debit_is_over
    // Because each constant is named with no else, a new alert type fails compilation here;
    // balance and other non-transaction types throw at runtime.
    ACCOUNT_BALANCE_LOW, ACCOUNT_BALANCE_HIGH, DEPOSIT, NOT_RECOGNIZED_BY_CLIENT -> throw IllegalArgumentException("Can't handle $alertType")
  }
}
