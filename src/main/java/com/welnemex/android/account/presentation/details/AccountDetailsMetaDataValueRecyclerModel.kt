/*
 * Binds one metadata value to a row view: it sets the label, formats the value text according to
 * its kind, and makes the row clickable only when the value carries extra details, in which case a
 * click hands the value to extraDetailsClickListener.
 */
package com.welnemex.android.account.presentation.details

import androidx.core.view.isVisible
import com.welnemex.android.account.databinding.ViewAccountDetailsMetaDataValueBinding
import com.welnemex.android.account.model.AccountMetaData
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setOnSingleClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

data class AccountDetailsMetaDataValueRecyclerModel(
  private val value: AccountMetaData.Value,
  private val extraDetailsClickListener: (AccountMetaData.Value) -> Unit
) :
  ViewBindingRecyclerModel<ViewAccountDetailsMetaDataValueBinding>(
    ViewAccountDetailsMetaDataValueBinding::inflate
  ) {
  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountDetailsMetaDataValueBinding>) {
    super.bind(holder)
    holder.views.extraDetailsButton.isVisible = value.extraDetails != null
    if (value.extraDetails != null) {
      ViewUtil.ensureViewHitRectForTouchSize(holder.views.root)
      holder.views.root.setOnSingleClickListener { extraDetailsClickListener.invoke(value) }
    } else {
      // Recycled views may come from a row that had extra details, so its listener and clickable
      // flag are cleared here.
      holder.views.root.setOnClickListener(null)
      holder.views.root.isClickable = false
    }
    holder.views.label.text = value.label
    // Dates use each value's own pattern in UTC, and percentages only gain a percent sign. Counts
    // append the unit after a space, so 3 with unit days shows "3 days" and with no unit just "3".
    holder.views.value.text =
      when (value) {
        is AccountMetaData.Value.Text -> value.value
        is AccountMetaData.Value.Money -> DECIMAL_FORMATTER.format(value.value).toString()
        is AccountMetaData.Value.Percentage -> "${value.value}%"
        is AccountMetaData.Value.Date ->
          SimpleDateFormat(value.format).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(value.value)
        is AccountMetaData.Value.Count -> "${value.value}${value.unit?.let { " $it" }.orEmpty()}"
      }
  }

  companion object {
    /**
     * One formatter is built once and shared by all instances for money values.
     */
    private val DECIMAL_FORMATTER: DecimalFormat = DecimalFormatUtil.getDecimalFormatter()
  }
}
