/*
 * Acts as a callback that hands each sync credentials view state to the activity's
 * renderSyncCredentials method.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.password.SyncCredentialsViewState

private class BaseActivityRenderSyncCredentials(
  private val activity: BaseActivity
) : (SyncCredentialsViewState) -> Unit {
  override fun invoke(state: SyncCredentialsViewState) {
    activity.renderSyncCredentials(state)
  }
}
