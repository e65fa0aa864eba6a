/*
 * Yields the activity's view model store on each call, delegating directly to the activity's own
 * property.
 */
package com.welnemex.grip.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class MainActivityViewModelStoreProducer3(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
