/*
 * Renders loading or list content with a 2000 ms Crossfade targeted on the Boolean isLoading, so
 * changes to data or selection while loaded swap in place without a fade. Only loading comes from
 * the crossfade. The message, items and selection are read from the outer viewState captured by
 * the lambda. The content computes its own dirty flags so it can skip when loading is unchanged.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal object ComposableSingletonsCrossfadeKt3 {
  var lambda1: Function5<ExampleViewState, Function1<ExampleData, Unit>, Function1<ExampleData,
      Unit>, Composer, Int, Unit> = { viewState, onItemClicked, onRemoveClicked, composer, changed ->
    Crossfade(
        viewState.isLoading,
        null,
        tween(2000),
        composableLambda(composer, 1016993352, true) { loading: Boolean, composer: Composer, innerChanged: Int ->
      // Derive the dirty bits for loading when the caller did not provide them
      val dirty = if (innerChanged and 0xe == 0) {
        // Sets 4 when composer.changed reports a new value of loading and 2 when the value is the
        // same.
        innerChanged or (if (composer.changed(loading)) 4 else 2)
      } else {
        innerChanged
      }
      // Skips only if the masked flags equal 18. For example, innerChanged 16 with loading
      // unchanged gives dirty 18, and 18 and 0x5b is 18.
      if (dirty and 0x5b == 18 && composer.skipping) {
        composer.skipToGroupEnd()
      } else if (loading) {
        composer.startReplaceableGroup(1399970126)
        // viewState is the captured outer one, so both sides of a fade read the latest
        // loadingMessage.
        ExampleLoading(viewState.loadingMessage, composer, 0)
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(1399970214)
        ExampleList(
            items = viewState.data,
            selectedItem = viewState.selectedItem,
      onItemClicked = onItemClicked,
      onRemoveClicked = onRemoveClicked,
      composer, (changed shl 3 and 896) or 8 or
            (changed shl 3 and 7168))
        composer.endReplaceableGroup()
      }
    } as Function3<Boolean, Composer, Int, Unit>
    , composer, 3456, 2)
  }

}
