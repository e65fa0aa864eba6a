/*
 * Hands each EULA view state directly to the activity's renderEula method as a callback.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.eula.EulaViewState

private class MainActivityRenderEula(
  private val activity: MainActivity
) : (EulaViewState) -> Unit {
  override fun invoke(state: EulaViewState) {
    activity.renderEula(state)
  }
}
