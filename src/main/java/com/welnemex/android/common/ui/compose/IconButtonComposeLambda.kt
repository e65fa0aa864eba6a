/*
 * Provides a reusable no-argument function object whose invocation does nothing.
 */
package com.welnemex.android.common.ui.compose

internal object IconButtonComposeLambda: () -> Unit {
    override fun invoke() = Unit
}
