/*
 * Draws one phone-number row. It shows the label, the number formatted by formatUSPhoneNumber, and
 * an edit button. The button's visibility and click action come from the model's constructor
 * values.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import androidx.core.view.isVisible

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowUserProfilePhoneNumberBinding
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.utils.formatUSPhoneNumber

data class PhoneNumberRecyclerModel(
  val userPhoneNumber: UserPhoneNumber,
  val showEditButton: Boolean,
  val editPhoneNumberClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowUserProfilePhoneNumberBinding>(RowUserProfilePhoneNumberBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowUserProfilePhoneNumberBinding>) {
    holder.views.phoneNumberLabel.text = userPhoneNumber.label
    holder.views.phoneNumber.text = formatUSPhoneNumber(userPhoneNumber.phoneNumber)
    // The listener is set on every bind, even when the button is hidden. A reused row therefore
    // always calls the listener of the model bound last.
    holder.views.editPhone.setOnClickListener { editPhoneNumberClickListener() }
    holder.views.editPhone.isVisible = showEditButton
  }
}
