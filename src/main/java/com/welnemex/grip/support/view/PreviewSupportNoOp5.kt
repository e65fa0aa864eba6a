/*
 * Singleton callback whose invocation does nothing and keeps no state.
 */
package com.welnemex.grip.support.view

object PreviewSupportNoOp5 : () -> Unit {
  override operator fun invoke() {}
}
