/*
 * Yields view model creation extras, preferring the optional producer and falling back to the
 * activity's default extras when it is null.
 */
package com.welnemex.grip.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class MainActivityCreationExtrasProducer3(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
