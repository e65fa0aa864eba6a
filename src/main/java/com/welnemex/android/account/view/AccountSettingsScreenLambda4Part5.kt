/*
 * Accepts a String and does nothing; lambda4's sixth AccountSettingsContent argument.
 */
package com.welnemex.android.account.view

@JvmField
internal val AccountSettingsScreenLambda4Part5 = { it: String -> }
