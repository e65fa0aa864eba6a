/*
 * Returns the activity's default view model provider factory, read afresh from the activity each
 * time it is invoked.
 */
package com.welnemex.grip.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MainActivityViewModelFactoryProducer2(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
