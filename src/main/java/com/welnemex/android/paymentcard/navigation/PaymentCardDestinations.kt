/*
 * Groups the navigation destination ids, action ids and parcelable argument types for card
 * management and for card alerts and protections.
 */
package com.welnemex.android.paymentcard.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.welnemex.android.common.navigation.newActionId

object PaymentCardDestinations {
  object CardManagement {
    val id = R.id.payment_card_destinations_card_management

    object Routing {
      val id = R.id.payment_card_destinations_card_management_routing
      /**
       * Both action ids are produced by newActionId when Routing is first accessed, since a Kotlin
       * object initialises lazily.
       */
      val toCardList = newActionId()
      val toCardDetails = newActionId()
    }

    object CardList {
      val id = R.id.payment_card_destinations_card_management_list
      val toCardDetails = newActionId()

      @Parcelize
      data class Args(
        val accountId: String
      ) : Parcelable
    }

    object CardDetails {
      val id = R.id.payment_card_destinations_card_management_details
      val toAlertsAndProtections = newActionId()

      @Parcelize
      data class Args(
        val accountId: String,
        val cardId: String
      ) : Parcelable
    }

    /**
     * Entry always lands on Routing, which can move to CardList or CardDetails.
     * Args.startDestination carries which one to show.
     */
    val startDestinationId = Routing.id

    @Parcelize
    data class Args(val startDestination: CardManagementStartDestination) : Parcelable
  }

  object CardAlertsAndProtections {
    val id = R.id.payment_card_destinations_card_alerts_and_protection

    @Parcelize
    data class Args(
      val cardId: String
    ) : Parcelable
  }
}
