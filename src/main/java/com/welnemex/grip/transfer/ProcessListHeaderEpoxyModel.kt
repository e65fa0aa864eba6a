/*
 * Binds one header row: a title, a start button with text and icon, and an optional secondary
 * section with a count badge and its own action. The card shape of the primary section depends on
 * whether that secondary section is visible.
 */
package com.welnemex.grip.transfer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.OnSingleClickListener
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.databinding.RowProcessListHeaderBinding

/**
 * As a data class, equality covers every constructor value, lambdas included, so two headers
 * compare equal only when they hold the same listener objects.
 */
data class ProcessListHeaderEpoxyModel(
  @StringRes val buttonText: Int,
  @DrawableRes val buttonIcon: Int,
  @StringRes val headerTitle: Int,
  val startProcessClickListener: () -> Unit,
  val showExternalAccountsClickListener: () -> Unit,
  val showSecondaryHeader: Boolean,
  val secondaryCount: Int
) : ViewBindingRecyclerModel<RowProcessListHeaderBinding>(RowProcessListHeaderBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowProcessListHeaderBinding>) {
    super.bind(holder)
    // With the secondary section visible, the primary section draws only its TOP edge so the
    // secondary section can continue the card below it; otherwise the primary section is a
    // complete card on ALL_SIDES.
    if (showSecondaryHeader) {
      holder.views.primaryHeaderContainer.setElevatedSection(CardBackground.Section.TOP)
      holder.views.secondaryHeaderContainer.isVisible = true
      holder.views.countIndicator.text = "$secondaryCount"
      // The text is set even when it is hidden: a count of 0 hides the badge, while 3 shows "3".
      holder.views.countIndicator.isVisible = secondaryCount > 0
    } else {
      holder.views.primaryHeaderContainer.setElevatedSection(CardBackground.Section.ALL_SIDES)
      holder.views.secondaryHeaderContainer.isVisible = false
    }
    holder.views.startProcessButton.setText(buttonText)
    holder.views.startProcessButton.setIcon(buttonIcon)
    holder.views.startProcessButton.setOnClickListener(OnSingleClickListener.onSingleClick { startProcessClickListener() })
    holder.views.secondaryHeaderAction.setOnClickListener { showExternalAccountsClickListener() }
    holder.views.headerTitle.setText(headerTitle)
  }

}
