/*
 * No-argument no-op, lambda3's second argument to AccountSettingsContent, after the state.
 */
package com.welnemex.android.account.view

@JvmField internal val AccountSettingsScreenLambda3Part1 = {}
