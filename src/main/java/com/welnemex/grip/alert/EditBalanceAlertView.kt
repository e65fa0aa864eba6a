/*
 * Provides the editing view for a balance alert. It inflates its own layout into itself, looks up
 * the label and amount field, and forwards each edit of the amount to whatever callbacks object is
 * attached. The owner pushes state in through render, which fills the label and amount only for an
 * existing alert in the balance section, while the field's enabled state follows every state. A
 * currency symbol drawn as a text drawable is placed to the left of the amount field once
 * inflation finishes.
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

class EditBalanceAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
  /**
   * Set by the owner; while it is null, amount edits are silently dropped instead of being
   * reported.
   */
  var callbacks: ConfigureAlertViewCallbacks? = null

  // The layout has to be inflated before the child views are looked up
  init {
    LayoutInflater.from(context).inflate(R.layout.view_edit_balance_alert, this, true)
  }

  /**
   * Property initializers and init blocks run in declaration order, so these lookups see the
   * children inflated just above; placed earlier, findViewById would find nothing and the non-null
   * properties would fail to initialize.
   */
  val whenLabel: TextView = findViewById(R.id.when_label)
  val amountEditText: AccessibleEditText = findViewById(R.id.amount)
  init {
    // The lambda reads callbacks on each edit, not at registration, so callbacks assigned after
    // construction still receive every later change.
    amountEditText.addAfterTextChangedListener { callbacks?.onAmountChanged(it.toString()) }
  }

  /**
   * Android calls this as the last step when this view is inflated from XML, after its children
   * have been added.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    val symbol = resources.getString(R.string.currency_symbol)
    val color = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
    val size = resources.getDimensionPixelSize(R.dimen.large_text_size).toFloat()
    // 15 dp converted to pixels for the screen density, e.g. 45 px at a density of 3.
    val padding = ViewUtil.dipToPixels(context, 15f).toInt()
    // Only the left slot gets the symbol drawable; the top, right and bottom slots are cleared
    // with null.
    amountEditText.setCompoundDrawables(TextDrawable(symbol, color, size, padding, false, false, "sans-serif-light"), null, null, null)
  }

  fun render(configureAlertViewState: ConfigureAlertViewState) {
    // State for another section, or for adding a new alert, leaves the label and amount as they
    // were.
    if (configureAlertViewState.section == AlertSection.BALANCE && !configureAlertViewState.addAlert) {
      // The selected alert must be a balance type here, since the mapping below throws for every
      // other type.
      whenLabel.setText(stringResourceForWhenLabel(configureAlertViewState.selectedAlert.alertType))
      amountEditText.setTextIfChangedAndSetCursorAtEnd(configureAlertViewState.amount)
    }
    // Applied on every render, even when the section check above skipped the content update.
    amountEditText.setEnabled(configureAlertViewState.isDialogEnabled)
  }

  /**
   * Maps from the alert type to the correct string resource to use in the view.
   */
  @StringRes
  private fun stringResourceForWhenLabel(alertType: AlertConfigurationType): Int = when (alertType) {
    ACCOUNT_BALANCE_LOW -> R.string.when_below
    ACCOUNT_BALANCE_HIGH -> R.string.when_above
    // With no else branch, this when lists each constant, so a new alert type stops compilation
    // until it is mapped; any non-balance type reaching it throws.
    TRANSACTION_CREDIT, TRANSACTION_DEBIT, DEPOSIT, NOT_RECOGNIZED_BY_CLIENT -> throw IllegalArgumentException("Can't handle $alertType")
  }
}
