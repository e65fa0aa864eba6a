/*
 * No-argument no-op passed as lambda4's ninth argument to AccountSettingsContent.
 */
package com.welnemex.android.account.view

@JvmField internal val AccountSettingsScreenLambda4Part8 = {}
