/*
 * Builds the confirmation screen's display strings from an optional contact, amount and
 * confirmation id. Every property is computed once, when the object is constructed. A missing
 * input falls back to an empty string provider. The exception is enrolledAsText, which stays null
 * so the view can hide that line.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import java.math.BigDecimal

data class RequestMoneyConfirmationModelState(
  val selectedContact: Contact?,
  val amount: BigDecimal?,
  val confirmationId: RequestId?
) : RequestMoneyConfirmationViewState {
  // Whole amounts use the dollars-only format, others include cents.
  override val amountText: StringProvider =
    (amount?.let {
      when (it.isWhole()) {
        true -> StringProvider.stringProviderForResource(R.string.zelle_requested_dollar_arg, it)
        false -> StringProvider.stringProviderForResource(R.string.zelle_requested_dollar_and_cents_arg, it)
      }
    } ?: "".asStringProvider())
  /**
   * With no contact, the avatar comes from the no-argument mapping instead of the contact's URL
   * and names.
   */
  override val avatarViewState: AvatarViewState =
    selectedContact?.let { mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName) }
      ?: mapToAvatarViewState()

  override val requestToText: StringProvider =
    selectedContact?.fullName?.let { StringProvider.stringProviderForResource(R.string.zelle_from_arg, it) }
      ?: "".asStringProvider()

  /**
   * This is null when there is no contact or no enrolled name, and the step treats null as the
   * signal to hide the enrolled-as line.
   */
  override val enrolledAsText: StringProvider? =
    selectedContact?.enrolledName?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }

  override val hintText: StringProvider =
    selectedContact?.firstName?.let {
      StringProvider.stringProviderForResource(R.string.zelle_if_arg_doesnt_respond_in_a_few_days, it)
    } ?: "".asStringProvider()

  /**
   * The id's value is the format argument, not the RequestId wrapper itself.
   */
  override val confirmationText: StringProvider =
    confirmationId?.let { StringProvider.stringProviderForResource(R.string.zelle_confirmation_colon_arg, it.value) }
      ?: "".asStringProvider()
}
