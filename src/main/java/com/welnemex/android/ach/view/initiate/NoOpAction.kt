/*
 * Shared stateless callback that does nothing, for slots that require a () -> Unit.
 */
package com.welnemex.android.ach.view.initiate

private object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
