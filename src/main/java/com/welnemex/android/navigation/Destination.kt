package com.welnemex.android.navigation

import android.os.Parcelable

/**
 * This sealed type represents a destination (either screen or flow) which can be added to the back
 * stack via [Navigation.navigateToDestination]
 */
sealed interface Destination : Parcelable {

  /** This type represents a destination which may be added to the back stack via [Navigation.navigateToDestination] */
  sealed interface ScreenDestination : Destination

  /**
   * This type represents a flow destination which may be added to the back stack via [Navigation.navigateToDestination]
   *
   * @property startDestination The first destination to be added to the back stack when the flow is added to the back stack
   */
  sealed interface FlowDestination : Destination {
    /**
     * May itself be a flow destination, in which case flows nest and each adds its own start
     * destination in turn.
     */
    val startDestination: Destination
  }
}
