/*
 * Accepts a Boolean and does nothing; lambda3's fifth AccountSettingsContent argument.
 */
package com.welnemex.android.account.view

@JvmField
internal val AccountSettingsScreenLambda3Part4 = { it: Boolean -> }
