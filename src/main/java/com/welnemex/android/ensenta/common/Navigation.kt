package com.welnemex.android.ensenta.common

import android.os.Bundle
import androidx.navigation.NavController
import com.welnemex.android.common.ui.navigation.safeNavigate

// Navigates only when the action is known to the current destination or the graph
fun NavController.safeNavigate(actionId: Int, args: Bundle) {
  // Checks the current destination, then the graph; an unknown action is silently ignored.
  val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
  action?.let {
    safeNavigate(actionId, args = args)
  }
}
