/*
 * Stateless function object that always returns true when invoked.
 */
package com.welnemex.grip.support.view

object PreviewSupportAlwaysTrue : () -> Boolean {
  override operator fun invoke(): Boolean = true
}
