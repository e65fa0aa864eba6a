/*
 * Shared no-op callback; @JvmField exposes it as a plain static field.
 */
package com.welnemex.android.common.ui.compose

@JvmField
internal val `lambda3-1-2`: () -> Unit = {}
