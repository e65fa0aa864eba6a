/*
 * Formats the destination account for display as its name followed by its masked account number in
 * parentheses.
 */
@file:JvmName("AutoPaySuccessFragmentKt")

package com.welnemex.android.fscc.view

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.fscc.navigation.FSCCDestinations

internal fun FSCCDestinations.AutoPaySuccess.Args.toFormattedToAccount(): String {
  return "$toAccountName ${AccountFormatting.maskAccountNumberWrappedInParens(toAccountNumbers)}"
}
