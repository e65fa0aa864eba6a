/*
 * Keeps two private composable lambdas: one renders EmptyList with no arguments, the other renders
 * CardList with an empty handler and a one-item CardListViewState.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.presentation.CardListRenderableItem
import com.welnemex.android.paymentcard.presentation.CardListViewState

private val `EmptyList$lambda$1` = @Composable {
  EmptyList()
}

private val `CardList$lambda$2` = @Composable {
  // The single item reuses the header sample's values, but its status text goes through
  // asStringProvider(), because this item type takes a provider rather than a plain string.
  CardList(
    {},
    CardListViewState(
      listOf(
        CardListRenderableItem(
          "TEST TEST",
          "76578776894",
          true,
          CardId("8766789267769824"),
          "Lost".asStringProvider(),
          CardState.WARNING,
          "1234",
        )
      ),
      "763475638",
    ),
  )
}
