/*
 * Passes each sign-out view state straight to the activity's renderSignOut method as a callback.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.signout.SignOutViewState

private class BaseActivityRenderSignOut(
  private val activity: BaseActivity
) : (SignOutViewState) -> Unit {
  override fun invoke(state: SignOutViewState) {
    activity.renderSignOut(state)
  }
}
