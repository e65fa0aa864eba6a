/*
 * Describes where the card-management flow begins: the card list for an account, or one card's
 * details within that account.
 */
package com.welnemex.android.paymentcard.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardManagementStartDestination : Parcelable {
  @Parcelize
  data class CardList(
    val accountId: String
  ) : CardManagementStartDestination()

  @Parcelize
  data class CardDetail(
    val accountId: String,
    val cardId: String
  ) : CardManagementStartDestination()
}
