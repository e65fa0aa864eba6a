/*
 * Passes each account-locked view state to the activity's renderAccountLockedState method, so it
 * can serve as a callback.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.sync.AccountLockedViewState

private class BaseActivityRenderAccountLocked(
  private val activity: BaseActivity
) : (AccountLockedViewState) -> Unit {
  override fun invoke(state: AccountLockedViewState) {
    activity.renderAccountLockedState(state)
  }
}
